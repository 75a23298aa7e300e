package navigation;

/** The tab a publications list was opened from (analytics and the toolbar tell them apart). */
public enum ScreenSource {
    HOME,
    EXPLORE
}
