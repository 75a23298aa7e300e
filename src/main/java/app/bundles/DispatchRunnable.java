/*
 * Implements a single RxJava Action whose work is chosen by caseId on one captured target. Case 0
 * ends the bundle model's loading, 1 resets a registration presenter, 2 refreshes a user-info
 * view, 3 counts an article read, 4 signs a service out, and 5 applies a newspaper favourite. Any
 * other id refreshes a ViewController. The target must be of the type its case casts to.
 */
package app.bundles;

import app.account2.AccountFragment;
import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.Service;
import controllers.ViewController;
import app.component2.AppContainer;
import homefeed2.NewspaperViewHolder;
import logging.Log2;
import presenter.BasePresenter;
import reading.ArticleReadingModel;
import app.presenters.AccountRegistrationPresenter;
import app.presenters.RegistrationState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import app.settings.UserSettings;
import userinfo.UserInfoController;

public final class DispatchRunnable
        implements Action {
    public final int caseId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.caseId) {
            default: {
                ((ViewController)this.target).refresh();
                return;
            }
            case 5: {
                NewspaperViewHolder holder = (NewspaperViewHolder)this.target;
                // Copies the holder's favourite flag onto its issue before updating the display,
                // so both show the same value.
                holder.issue.favorite = holder.favorite;
                holder.updateFavoriteState();
                return;
            }
            case 4: {
                Service data = (Service)this.target;
                int requestCode = AccountFragment.REQUEST_CODE;
                // The account change is flagged before signOut, so it stays set even if signOut
                // throws.
                AppContainer.getInstance().analytics.setAccountChanged(true);
                try {
                    // isPrimary ^ true is the negation of isPrimary. If no current service remains
                    // after sign-out, all accounts are cleared. Any exception is logged and the
                    // action still completes.
                    AppContainer.getInstance().accountManager().signOut(data, data.isPrimary ^ true);
                    if (AppContainer.getInstance().serviceManager().getCurrentService() == null) {
                        AppContainer.getInstance().accountManager().clearAll();
                        return;
                    }
                }
                catch (Exception e) {
                    Log2.instance.error(e);
                }
                return;
            }
            case 3: {
                ArticleReadingModel model = (ArticleReadingModel)this.target;
                Intrinsics.checkNotNullParameter(model, "this$0");
                UserSettings settings = AppContainer.getInstance().userSettings();
                // The count is read, increased by one and written back to preferences on each run,
                // so it keeps growing across runs.
                int count = settings.preferences.getInt("article_reads_count", 0) + 1;
                settings.preferences.edit().putInt("article_reads_count", count).apply();
                // Each reading milestone is reported only once.
                if (count >= 30 && !settings.preferences.getBoolean("article_30_reads", false)) {
                    model.readListener.onThirtyArticlesRead();
                    android.support.v4.media.a_2.g(settings.preferences, "article_30_reads", true);
                } else if (count >= 10 && !settings.preferences.getBoolean("article_10_reads", false)) {
                    model.readListener.onTenArticlesRead();
                    android.support.v4.media.a_2.g(settings.preferences, "article_10_reads", true);
                }
                // Set on every run, whether or not a milestone fired.
                model.readCounted = true;
                return;
            }
            case 2: {
                UserInfoController controller = (UserInfoController)this.target;
                ((BaseUserInfoView)controller.view).refreshFields();
                controller.view.onUserInfoUpdated();
                return;
            }
            case 1: {
                BasePresenter presenter = (AccountRegistrationPresenter)this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                RegistrationState.Reset state = new RegistrationState.Reset(null, 1, null);
                presenter.state.setValue(state);
                return;
            }
            case 0: 
        }
        BundlePurchaseViewModel viewModel = (BundlePurchaseViewModel)this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Case 0 falls through to here and passes false to isLoading.k once a bundle purchase
        // completes.
        viewModel.isLoading.k(Boolean.FALSE);
    }

    public DispatchRunnable(Object object, int caseId) {
        this.caseId = caseId;
        this.target = object;
    }
}
