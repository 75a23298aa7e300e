package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import app.reader.newspaper.IssueInfo;

/** One entry of a publications hub section: a newspaper, a book, a featured document, a banner, ... */
public abstract class HubItem {

    public static final class Newspaper extends HubItem {
        public final IssueInfo newspaper;
        public final boolean showDate;
        public final boolean subscribed;
        public final boolean enabled;
        public final boolean selected;

        public Newspaper(IssueInfo newspaper, boolean showDate, boolean subscribed, boolean enabled, boolean selected) {
            this.newspaper = newspaper;
            this.showDate = showDate;
            this.subscribed = subscribed;
            this.enabled = enabled;
            this.selected = selected;
        }

        /** Kotlin default form; the mask marks arguments given as their defaults. */
        public Newspaper(IssueInfo newspaper, boolean showDate, boolean subscribed, boolean enabled, boolean selected, int mask, Object marker) {
            this(newspaper, showDate, subscribed, enabled, selected);
        }

        public IssueInfo getNewspaper() {
            return this.newspaper;
        }
    }

    public static final class SingleBook extends HubItem {
        public final Book book;

        public SingleBook(Book book) {
            this.book = book;
        }

        public Book getBook() {
            return this.book;
        }
    }

    public static final class FeaturedDocumentItem extends HubItem {
        public final FeaturedDocument document;

        public FeaturedDocumentItem(FeaturedDocument document) {
            this.document = document;
        }

        public FeaturedDocument getDocument() {
            return this.document;
        }
    }

    public static final class BrazeBanner extends HubItem {
        public final String id;
        public final String title;
        public final String description;
        public final String url;
        public final String domain;
        public final String imageUrl;

        public BrazeBanner(String id, String title, String description, String url, String domain, String imageUrl) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.url = url;
            this.domain = domain;
            this.imageUrl = imageUrl;
        }
    }

    /** A link to a filtered list of the catalog (e.g. "all newspapers of a country"). */
    public static final class NewspaperFilter extends HubItem {
        public final com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter;

        public NewspaperFilter(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
            this.filter = filter;
        }

        public com.evsanor.pressreader.android.core.catalog.NewspaperFilter getFilter() {
            return this.filter;
        }
    }

    /** Placeholder shown while more entries load. */
    public static final class Loader extends HubItem {
        public static final Loader INSTANCE = new Loader();
    }
}
