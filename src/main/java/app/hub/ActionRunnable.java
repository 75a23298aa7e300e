/*
 * Runs one of two deferred actions picked by code, casting the two untyped arguments to what that
 * branch expects. Code 0 refreshes a PublicationsViewModel's account name from user preferences
 * and then updates its book availability with the Boolean given. Any other code dismisses an
 * article menu popup and then a dialog.
 */
package app.hub;

import android.app.Dialog;

import app.articlemenu.ArticleMenuPopup;
import prefs.UserPreferences;

public final class ActionRunnable implements fo.a_2 {
    public final int code;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                PublicationsViewModel viewModel = (PublicationsViewModel) this.arg1;
                Boolean isBooksAvailable = (Boolean) this.arg2;
                // The account name is read only while the view model still has an app context, but
                // the availability update runs either way.
                if (viewModel.getAppContext() != null) {
                    viewModel.accountName = (String) UserPreferences.from(viewModel.getAppContext()).getAccountName();
                }
                viewModel.updateBooksAvailability(isBooksAvailable);
                return;
            }
            default: {
                ArticleMenuPopup dialogFragment = (ArticleMenuPopup) this.arg1;
                Dialog dialog = (Dialog) this.arg2;
                dialogFragment.dismiss();
                dialog.dismiss();
                return;
            }
        }
    }

    public ActionRunnable(Object arg1, Object arg2, int code) {
        super();
        this.code = code;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
