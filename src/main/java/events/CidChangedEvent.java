package events;

/**
 * Posted on the event bus when something changed about one title (its issues, its collections),
 * named by its cid, so the views of that title reload.
 */
public final class CidChangedEvent {
    public final String cid;

    public CidChangedEvent(String cid) {
        this.cid = cid;
    }
}
