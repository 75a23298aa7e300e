package c9;

/** The outcome of one delivery-queue call: DqSuccess (the answer document) or DqError. */
public abstract class DqResult {
}
