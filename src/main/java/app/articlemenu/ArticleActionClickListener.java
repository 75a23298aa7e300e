/*
 * Handles clicks on an article details view, and the int passed at construction picks the
 * behaviour. Kind 0 toggles the view's expanded state. Any other kind hands the view's article to
 * its listener's primary action.
 */
package app.articlemenu;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class ArticleActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleDetailsView detailsView;

    public ArticleActionClickListener(ArticleDetailsView articleDetailsView, int i2) {
        this.kind = i2;
        this.detailsView = articleDetailsView;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the default branch, so only the value 0 triggers expansion.
        switch (this.kind) {
            case 0:
                ArticleDetailsView articleDetailsView = this.detailsView;
                ColorDrawable colorDrawable = ArticleDetailsView.DEFAULT_DRAWABLE;
                // A collapsed view expands only once it is loaded and reports it can expand. An
                // already expanded view can always collapse, even if it is no longer expandable.
                if (!(articleDetailsView.isLoaded() && articleDetailsView.canExpand()) && !articleDetailsView.isExpanded()) {
                    return;
                }
                articleDetailsView.toggleExpanded();
                return;
            default:
                ArticleDetailsView articleDetailsView2 = this.detailsView;
                // The article is read from the view when the click happens, not when the listener
                // is built.
                articleDetailsView2.listener.onPrimaryAction(articleDetailsView2.article);
                return;
        }
    }
}
