package app.articlemenu;

import android.content.res.Resources;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;
import java.util.Set;

import articles.Article;
import io.reactivex.functions.Action;

/**
 * Kind 0: the article's collections are known; the save entry and the article show them, and a
 * menu already on screen is drawn again.
 */
public final class ResultsMapper implements Action {
    public final ArticleMenuPopup popup;
    public final Article article;
    public final List items;
    public final Resources resources;
    public final int kind;

    public ResultsMapper(ArticleMenuPopup popup, Article article, List items, Resources resources, int kind) {
        this.popup = popup;
        this.article = article;
        this.items = items;
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                if (popup.collectionItems == null) {
                    return;
                }
                Set<String> ids = popup.collectIds(popup.collectionItems);
                article.collectionIds.clear();
                article.collectionIds.addAll(ids);
                if (popup.saveItem != null) {
                    popup.saveItem.setCollections(ids);
                }
                View content = popup.getContentView();
                if (content instanceof ListView && ((ListView) content).getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) ((ListView) content).getAdapter()).notifyDataSetChanged();
                }
                break;
            }
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
