package popup;

import articles.Article;
import articlecontext.ArticleContext;

/**
 * Posted while the popup page is still loading: asks again for the context menu with the same
 * arguments, 250 ms later.
 */
public final class ShowContextMenuRunnable implements Runnable {
    public final PopupDialog popup;
    public final Article item;
    public final ArticleContext context;
    public final boolean isAt;
    public final int x;
    public final int y;
    public final int selectedTextSize;

    public ShowContextMenuRunnable(PopupDialog popup, Article item, ArticleContext context, boolean isAt, int x, int y, int selectedTextSize) {
        this.popup = popup;
        this.item = item;
        this.context = context;
        this.isAt = isAt;
        this.x = x;
        this.y = y;
        this.selectedTextSize = selectedTextSize;
    }

    @Override
    public final void run() {
        this.popup.retryContextMenu(this.item, this.context, this.isAt, this.x, this.y, this.selectedTextSize);
    }
}
