package toolbar;

/** The tools of the page viewer's toolbars. */
public final class ToolbarModel {
    private ToolbarModel() {
    }

    public enum Tool {
        Font,
        Share
    }
}
