/*
 * Routes a check-box change to one of two registration views chosen by kind. Kind 0 copies the new
 * checked state onto both check boxes of a CreateAccountView. Any other kind asks a
 * RequestUserInfoView to re-evaluate its buttons. If group is not the type that matches kind, the
 * cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

/**
 * Implement any account registration buttons listeners.
 */
public final class AccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewGroup group;
    public final int kind;

    public AccountCheckListener(ViewGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                CreateAccountView view = (CreateAccountView) group;
                view.firstCheckBox.setChecked(isChecked);
                view.secondCheckBox.setChecked(isChecked);
                break;
            default:
                ((RequestUserInfoView)group).checkButtonsState();
                break;
        }
    }
}
