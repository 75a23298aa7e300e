package searchitems;

import blocks.ArticleBlock;

/** A row of the article search results that leads to the book results (the "search books" row). */
public final class SearchBooksItem extends ArticleBlock {
    public static final int TYPE = 101;

    public enum Kind {
        SEARCH_BOOKS
    }

    public final Kind kind;

    public SearchBooksItem(Kind kind) {
        this.kind = kind;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
