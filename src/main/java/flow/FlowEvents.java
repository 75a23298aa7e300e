package flow;

/** Events of the article flow posted on the event bus. */
public final class FlowEvents {
    private FlowEvents() {
    }

    /** The flow's items changed; lists showing it redraw. */
    public static final class Updated {
    }
}
