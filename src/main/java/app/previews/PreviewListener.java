package app.previews;

import java.util.List;

import app.pages.PageSet;
import layout.ArticlePreviewLayoutManager;

/** Hears the page set an article preview loader shows, with the article previews found for it. */
public interface PreviewListener {
    /** previews is empty when none were found or they failed to load. */
    void onPageSet(PageSet pageSet, List<?> previews, String selectedId, boolean animate, ArticlePreviewLayoutManager layoutManager);
}
