package tracking;

/** Whether a page is on screen now. */
public final class PageState {

    public final boolean visible;

    public PageState(boolean visible) {
        this.visible = visible;
    }
}
