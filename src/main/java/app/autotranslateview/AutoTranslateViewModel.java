package app.autotranslateview;

import androidx.lifecycle.ViewModel;

import app.settings.AccountManager;
import app.settings.AppConfig;

/**
 * The view model of the auto-translation choice (AppComponentImpl's view model map): it keeps the
 * device account and the app configuration its screen reads the translation settings from.
 */
public final class AutoTranslateViewModel extends ViewModel {
    public final AccountManager account;
    public final AppConfig config;

    public AutoTranslateViewModel(AccountManager account, AppConfig config) {
        this.account = account;
        this.config = config;
    }
}
