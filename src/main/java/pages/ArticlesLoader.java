package pages;

import com.google.gson.JsonArray;

/**
 * Loads the articles of a feed page by page. process records an answer: how many articles came so
 * far, the page it was and whether more pages follow.
 */
public final class ArticlesLoader {
    public int loadedCount;
    public int page;
    public boolean hasMore;

    public void process(JsonArray articles, int page, int pageCount) {
        this.loadedCount += articles.size();
        this.page = page;
        this.hasMore = page < pageCount;
    }
}
