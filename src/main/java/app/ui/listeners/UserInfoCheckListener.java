/*
 * Copies one check box's new state onto both option check boxes of a RequestUserInfoView, reached
 * through its BaseUserInfoView fields, so a single control checks or unchecks both at once.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;

/**
 * Implements any user info register buttons listeners.
 */
public final class UserInfoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestUserInfoView view;

    public UserInfoCheckListener(RequestUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseUserInfoView userInfoView = this.view;
        userInfoView.firstOptionCheckBox.setChecked(isChecked);
        userInfoView.secondOptionCheckBox.setChecked(isChecked);
    }
}
