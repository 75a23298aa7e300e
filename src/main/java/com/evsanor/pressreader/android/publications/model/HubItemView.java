package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

/**
 * A cell of the hub's lists, wrapping the HubItem it shows. {@link #type} is the adapter's view
 * type: 4 publication, 21 featured newspaper, 22 featured document, 23 featured placeholder,
 * 26 book, 16 loading cell, 27 a row of books.
 */
public abstract class HubItemView {
    public final int type;

    protected HubItemView(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    /** The (first) item the cell shows; null for cells without one. */
    public abstract HubItem firstItem();

    /**
     * Whether the other cell shows the same thing (same type and the same title, book or document
     * id), whatever state it shows it in; equals compares the states too.
     */
    public boolean equalsByIds(HubItemView other) {
        if (other == null || other.type != this.type) {
            return false;
        }
        return java.util.Objects.equals(idOf(firstItem()), idOf(other.firstItem()));
    }

    private static Object idOf(HubItem item) {
        if (item instanceof HubItem.Newspaper) {
            app.reader.newspaper.IssueInfo newspaper = ((HubItem.Newspaper) item).newspaper;
            return newspaper != null ? newspaper.cid : null;
        }
        if (item instanceof HubItem.SingleBook) {
            com.evsanor.pressreader.android.core.catalog.books.model.Book book = ((HubItem.SingleBook) item).book;
            return book != null ? book.cid : null;
        }
        if (item instanceof HubItem.FeaturedDocumentItem) {
            FeaturedDocument document = ((HubItem.FeaturedDocumentItem) item).document;
            return document != null && document.document != null ? Integer.valueOf(document.document.id) : null;
        }
        return item;
    }

    public static final class Publication extends HubItemView {
        public final HubItem.Newspaper item;

        public Publication(HubItem.Newspaper item) {
            super(4);
            this.item = item;
        }

        @Override
        public HubItem.Newspaper firstItem() {
            return this.item;
        }
    }

    public static final class FeaturedContentNewspaper extends HubItemView {
        public final HubItem.Newspaper item;

        public FeaturedContentNewspaper(HubItem.Newspaper item) {
            super(21);
            this.item = item;
        }

        @Override
        public HubItem.Newspaper firstItem() {
            return this.item;
        }
    }

    public static final class FeaturedContentDocument extends HubItemView {
        public final HubItem.FeaturedDocumentItem item;

        public FeaturedContentDocument(HubItem.FeaturedDocumentItem item) {
            super(22);
            this.item = item;
        }

        @Override
        public HubItem.FeaturedDocumentItem firstItem() {
            return this.item;
        }
    }

    public static final class FeaturedContentPlaceholder extends HubItemView {
        public FeaturedContentPlaceholder() {
            super(23);
        }

        @Override
        public HubItem firstItem() {
            return null;
        }
    }

    public static final class Book extends HubItemView {
        public final HubItem.SingleBook item;

        public Book(HubItem.SingleBook item) {
            super(26);
            this.item = item;
        }

        @Override
        public HubItem.SingleBook firstItem() {
            return this.item;
        }
    }

    /** A row of books of one list, with the token of its next page. */
    public static final class Books extends HubItemView {
        public final List<HubItem> items;
        public final NewspaperFilter filter;
        public final String nextPage;
        public final boolean standout;

        public Books(List<HubItem> items, NewspaperFilter filter, String nextPage, boolean standout) {
            super(27);
            this.items = items;
            this.filter = filter;
            this.nextPage = nextPage;
            this.standout = standout;
        }

        public List<HubItem> getItems() {
            return items;
        }

        public boolean getStandout() {
            return standout;
        }

        @Override
        public HubItem firstItem() {
            return this.items == null || this.items.isEmpty() ? null : this.items.get(0);
        }
    }

    public static final class Loader extends HubItemView {
        public Loader() {
            super(16);
        }

        @Override
        public HubItem firstItem() {
            return HubItem.Loader.INSTANCE;
        }
    }
}
