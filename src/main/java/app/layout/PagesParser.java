package app.layout;

import android.sax.Element;

import java.util.ArrayList;

import app.pagestore.PageStore;
import je.PageSize;

/**
 * Reads the Pages element of an activation answer: each Page gives its number and size, as
 * attributes (Number, Width, Height, Size) or as child elements of those names. When the Pages
 * element ends, the pages read are kept in {@link #pages} and written to the page store.
 */
public final class PagesParser {
    private static final String NS = "http://tempuri.org/";

    /** One page of the issue. */
    public static final class Page {
        public final int number;
        public final PageSize size;

        public Page(int number, PageSize size) {
            this.number = number;
            this.size = size;
        }
    }

    public final PageStore store;
    /** The pages of the answer; null until the Pages element has ended. */
    public ArrayList<Page> pages;
    private final ArrayList<Page> parsed = new ArrayList<>();
    private String number;
    private String width;
    private String height;
    private String size;

    public PagesParser(PageStore store, Element pagesElement) {
        this.store = store;
        Element page = pagesElement.getChild(NS, "Page");
        page.setStartElementListener(attributes -> {
            number = attributes.getValue("Number");
            width = attributes.getValue("Width");
            height = attributes.getValue("Height");
            size = attributes.getValue("Size");
        });
        page.getChild(NS, "Number").setEndTextElementListener(text -> number = text);
        page.getChild(NS, "Width").setEndTextElementListener(text -> width = text);
        page.getChild(NS, "Height").setEndTextElementListener(text -> height = text);
        page.getChild(NS, "Size").setEndTextElementListener(text -> size = text);
        page.setEndElementListener(this::endPage);
        pagesElement.setEndElementListener(this::endPages);
    }

    private void endPage() {
        PageSize pageSize = size != null ? PageSize.parse(size)
                : width != null && height != null ? PageSize.parse(width.trim() + "," + height.trim()) : null;
        if (pageSize != null) {
            int pageNumber;
            try {
                pageNumber = number != null ? Integer.parseInt(number.trim()) : parsed.size() + 1;
            } catch (NumberFormatException e) {
                pageNumber = parsed.size() + 1;
            }
            parsed.add(new Page(pageNumber, pageSize));
        }
        number = width = height = size = null;
    }

    private void endPages() {
        pages = new ArrayList<>(parsed);
        if (!pages.isEmpty()) {
            try {
                store.save(pages);
            } catch (Exception e) {
                ju.a_2.a(e);
                // Not kept, so the pages are asked for again at the next activation.
                pages.clear();
            }
        }
    }
}
