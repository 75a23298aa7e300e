/*
 * A Runnable that shows a given article in a newspaper view's render view, first hiding the page
 * slider if it is visible.
 */
package app.dispatch2;

import android.view.View;

import com.evsanor.pressreader.android.NewspaperView;

import articles.Article;

public final class ViewUpdateTask implements Runnable {
    public final NewspaperView newspaperView;
    public final boolean force;
    public final Article article;

    @Override
    public final void run() {
        NewspaperView view = this.newspaperView;
        if (view.renderView != null) {
            if (view.pageSlider.getVisibility() == View.VISIBLE) {
                view.hidePageSlider();
            }
            // The article is shown only when the render view is ready or force is set; without a
            // render view nothing happens.
            if (view.renderView.isReady() || this.force) {
                view.renderView.showArticle(this.article);
            }
        }
    }

    public ViewUpdateTask(NewspaperView newspaperView, boolean force, Article article) {
        this.newspaperView = newspaperView;
        this.force = force;
        this.article = article;
    }
}
