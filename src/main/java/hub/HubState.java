package hub;

/** What the publications hub screen is told besides its data. */
public abstract class HubState {
    /** The hub (re)started loading its content; the screen may reset its scroll and banners. */
    public static final class Loaded extends HubState {
    }
}
