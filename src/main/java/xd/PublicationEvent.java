package xd;

/** Something changed about a publication (its cid); its screen loads it again. */
public final class PublicationEvent {
    public final String cid;

    public PublicationEvent(String cid) {
        this.cid = cid;
    }
}
