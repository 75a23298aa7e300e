package events;

/** Posted on the bus when the server confirmed that a store purchase was processed (its receipt reads "True"). */
public final class PurchaseProcessedEvent {
}
