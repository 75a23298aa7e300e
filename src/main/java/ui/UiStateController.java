package ui;

/** The home feed's layout state that its holders size themselves from. */
public class UiStateController {
    /** Width of the feed's control in pixels. */
    public int width;
}
