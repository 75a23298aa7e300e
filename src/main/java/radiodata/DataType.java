package radiodata;

/**
 * What the radio plays: the sections of one issue (page previews and a table of contents exist),
 * or a plain list of articles without pages.
 */
public enum DataType {
    ISSUE,
    ARTICLE_LIST
}
