package app.radio.model;

import radiodata.DataType;

/**
 * What the article played by the radio comes from: a single article, an issue, or the home feed.
 * dataType is what the radio screen makes of it: an issue's sections, or a plain article list.
 */
public enum ArticleKind {
    SINGLE_ARTICLE(DataType.ARTICLE_LIST),
    ISSUE(DataType.ISSUE),
    HOME_FEED(DataType.ARTICLE_LIST);

    public final DataType dataType;

    ArticleKind(DataType dataType) {
        this.dataType = dataType;
    }
}
