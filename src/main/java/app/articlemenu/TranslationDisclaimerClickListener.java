/*
 * Handles clicks on an article details view, and the int passed at construction picks the
 * behaviour. Kind 0 shows the translation disclaimer text through the view's user notification
 * object. Any other kind hands the view's article to its listener's secondary action.
 */
package app.articlemenu;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.pacificmagazines.newidea.R;

public final class TranslationDisclaimerClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleDetailsView detailsView;

    public TranslationDisclaimerClickListener(ArticleDetailsView articleDetailsView, int i2) {
        this.kind = i2;
        this.detailsView = articleDetailsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArticleDetailsView articleDetailsView = this.detailsView;
                ColorDrawable colorDrawable = ArticleDetailsView.DEFAULT_DRAWABLE;
                // The view's context, null and the localized translation_disclaimer string go to
                // the notification object, and the object it returns is shown at once.
                articleDetailsView.getUserNotification().b(articleDetailsView.getContext(), null, articleDetailsView.getContext().getString(R.string.translation_disclaimer)).show();
                return;
            default:
                ArticleDetailsView articleDetailsView2 = this.detailsView;
                // Like the primary action, this reads the article from the view at click time.
                articleDetailsView2.listener.onSecondaryAction(articleDetailsView2.article);
                return;
        }
    }
}
