/*
 * Reacts to check-box changes for three targets chosen by kind. Kinds 0 and 1 notify registration
 * views. Any other kind saves the automatic-translation setting and enables or disables the
 * controls for choosing a translation language.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import bindings.SettingsBinding;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsFragment;

/**
 * Implements any translation buttons listeners.
 */
public final class TranslationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public TranslationCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0:
                ((CreateAccountView) target).onAllowReceivingOnlineAccessChanged();
                break;
            case 1:
                ((RequestUserInfoView) target).checkButtonsState();
                break;
            default:
                SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag is saved under the key auto_translation_in_settings, and apply() writes
                // it to disk asynchronously.
                fragment.getViewModel().userSettings.storage.preferences.edit().putBoolean("auto_translation_in_settings", z).apply();
                // The binding is rebuilt from the fragment's root view on each change, and
                // requireView throws IllegalStateException if the fragment has no view. The
                // language button and label follow the switch, so they are usable only while
                // translation is on.
                SettingsBinding binding = SettingsBinding.bind(fragment.requireView());
                binding.translationLanguageButton.setEnabled(z);
                binding.translationLanguageLabel.setEnabled(z);
        }
    }
}
