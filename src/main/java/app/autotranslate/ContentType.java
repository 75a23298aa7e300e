/*
 * Lists the two screens whose auto translation can be enabled separately.
 */
package app.autotranslate;

public enum ContentType {
    TEXT_VIEW,
    ARTICLE_DETAILS
}
