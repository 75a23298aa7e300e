package events;

/**
 * Posted when a download item changes state: status 128 is finished (error null when it worked),
 * -1 is failed and may be queued again.
 */
public final class ItemStateEvent {
    public final Object item;
    public final int status;
    public final Throwable error;

    public ItemStateEvent(Object item, int status, Throwable error) {
        this.item = item;
        this.status = status;
        this.error = error;
    }
}
