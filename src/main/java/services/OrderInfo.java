package services;

/** What is known about the orders of the user's titles; an UpdateEvent tells that it changed. */
public final class OrderInfo {
    private OrderInfo() {
    }

    /** The order state of a title (or of all titles when cid is null) changed. */
    public static final class UpdateEvent {
        public final String cid;

        public UpdateEvent(String cid) {
            this.cid = cid;
        }
    }
}
