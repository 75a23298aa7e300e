/*
 * Sends the trimmed text of a text input layout to the onboarding view model as a RecoveryAction
 * when the keyboard's done action is pressed and the text is not blank.
 */
package app.account3;

import android.view.KeyEvent;
import android.widget.TextView;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;

import ui.extensions.ViewExtensionsKt;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final TextInputLayout inputLayout;
    public final OnboardingFragment owner;

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        TextInputLayout textInputLayout = this.inputLayout;
        OnboardingFragment onboardingFragment = this.owner;
        OnboardingFragment.OnboardingListener onboardingListener = OnboardingFragment.Companion;
        NullChecks.checkParameter(textInputLayout, "$this_apply");
        NullChecks.checkParameter(onboardingFragment, "this$0");
        // 6 is the IME "done" action
        if (i == 6 && ViewExtensionsKt.getTrimmedText(textInputLayout).length() > 0) {
            onboardingFragment.getViewModel().handleAction(new SocialAction.RecoveryAction(ViewExtensionsKt.getTrimmedText(textInputLayout)));
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    public EditorActionListener(TextInputLayout textInputLayout, OnboardingFragment onboardingFragment) {
        this.inputLayout = textInputLayout;
        this.owner = onboardingFragment;
    }
}
