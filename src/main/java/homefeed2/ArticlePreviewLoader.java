package homefeed2;

import java.util.Collections;
import java.util.List;

import app.pages.PageSet;
import app.previews.PreviewListener;
import layout.ArticlePreviewLayoutManager;

/**
 * Shows a page set with the article previews loaded for it; a failed preview load shows the page
 * set without previews (catalog.loaders.LoadCallback, default kind).
 */
public final class ArticlePreviewLoader {
    public static final Companion Companion = new Companion();

    /** The loader's static side (the callers read it before calling the instance). */
    public static final class Companion {
    }

    /** Hands the page set on to listener; a null previews list counts as no previews. */
    public void showPageSet(PageSet pageSet, List<?> previews, String selectedId, boolean animate,
                            PreviewListener listener, ArticlePreviewLayoutManager layoutManager) {
        listener.onPageSet(pageSet, previews != null ? previews : Collections.emptyList(), selectedId, animate, layoutManager);
    }
}
