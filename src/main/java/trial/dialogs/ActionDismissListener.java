/*
 * Dismiss listener with two behaviours chosen by kind. Kind 0 disposes a
 * TrialEligibilityPresenter. Any other kind only requires that extra, cast to ArticleGallery, is
 * non-null.
 */
package trial.dialogs;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.Objects;

public final class ActionDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public final Object extra;

    public ActionDismissListener(final Object extra, final int kind) {
        super();
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                ((TrialEligibilityPresenter)this.extra).dispose();
                return;
            }
            default: {
                final ArticleGallery articleGallery = (ArticleGallery)this.extra;
                ColorDrawable background = ArticleDetailsView.BACKGROUND;
                // A null gallery makes Objects.requireNonNull throw NullPointerException; a
                // non-null gallery leaves nothing else to run.
                Objects.requireNonNull(articleGallery);
                return;
            }
        }
    }
}
