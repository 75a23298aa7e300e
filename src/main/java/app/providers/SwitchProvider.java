package app.providers;

import javax.inject.Provider;

import app.autotranslateview.AutoTranslateViewModel;
import app.settings.AccountManager;
import app.settings.AppConfig;

/**
 * A provider of two providers whose kind picks what get() builds. Kind 4 (AppComponentImpl's
 * autoTranslateViewModelProvider) builds a new AutoTranslateViewModel from the device account
 * (first) and the app configuration (second); other kinds are not made.
 */
public final class SwitchProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public SwitchProvider(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 4) {
            return new AutoTranslateViewModel((AccountManager) first.get(), (AppConfig) second.get());
        }
        throw new IllegalStateException("SwitchProvider kind " + kind);
    }
}
