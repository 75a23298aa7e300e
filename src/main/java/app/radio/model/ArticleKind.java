package app.radio.model;

/** What the article played by the radio comes from: a single article, an issue, or the home feed. */
public enum ArticleKind {
    SINGLE_ARTICLE,
    ISSUE,
    HOME_FEED
}
