package menuactions;

import java.util.Set;

import menu.MenuItem2;

/**
 * The action of a menu entry, with what it acts on: the article, its context and the ids (for
 * example the page location as a one-element set). execute() runs it.
 */
public abstract class ActionCallback implements MenuItem2.Listener {
    public final Object article;
    public final Object context;
    /** The ids it acts on; the pages picked, when the menu picks pages. */
    public Object collectionIds;

    public ActionCallback(Object article, Object context, Set collectionIds) {
        this.article = article;
        this.context = context;
        this.collectionIds = collectionIds;
    }

    public abstract void execute();

    @Override
    public void onItemClick(int position) {
        execute();
    }
}
