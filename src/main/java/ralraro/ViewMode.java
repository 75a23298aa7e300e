package ralraro;

/** How articles are shown: the top news feed, an issue's text view, or a list of articles. */
public enum ViewMode {
    TopNews,
    TextView,
    List
}
