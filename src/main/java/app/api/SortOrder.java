/*
 * Two orderings, Relevance and Date, declared in that ordinal order.
 */
package app.api;

public enum SortOrder {
    Relevance,
    Date
}
