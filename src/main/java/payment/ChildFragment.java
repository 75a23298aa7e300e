package payment;

/** A payment screen shown as a child on the main router stack (the account screen looks for it). */
public interface ChildFragment {
}
