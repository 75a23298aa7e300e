package com.evsanor.pressreader.android.accounts.registration.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evsanor.pressreader.android.view.model.UserInfo;

/**
 * Common part of the user-info forms: the two option check boxes (consents) and the progress
 * dialog shown while the form is sent.
 */
public class BaseUserInfoView extends LinearLayout {
    public final CheckBox firstOptionCheckBox;
    public final CheckBox secondOptionCheckBox;
    /** The progress dialog while submitting; cleared when it is cancelled. */
    public Dialog dialog;

    public BaseUserInfoView(Context context) {
        this(context, null);
    }

    public BaseUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstOptionCheckBox = new CheckBox(context);
        secondOptionCheckBox = new CheckBox(context);
        addView(firstOptionCheckBox);
        addView(secondOptionCheckBox);
    }

    /** The details being edited (a copy of the ones shown), or null when the form is empty. */
    public UserInfo userInfo;

    /** Empties the form: no details, both options unchecked. */
    public void clear() {
        userInfo = null;
        firstOptionCheckBox.setChecked(false);
        secondOptionCheckBox.setChecked(false);
    }

    /** Shows info for editing: the options show the e-mail opt-in and the e-mail notifications. */
    public void showUserInfo(UserInfo info) {
        userInfo = info;
        firstOptionCheckBox.setChecked(info.emailOptIn);
        secondOptionCheckBox.setChecked(info.emailNotificationsEnabled);
    }

    /** Shows the details being edited again (after they changed). */
    public void refreshFields() {
        if (userInfo != null) {
            showUserInfo(userInfo);
        }
    }

    /** The details were saved: the sending progress goes away. */
    public void onUserInfoUpdated() {
        hideProgress();
    }

    /** Receives the edited details when the form is sent. */
    public interface SubmitListener {
        void onSubmit(UserInfo info);
    }

    public SubmitListener submitListener;

    /** Sends the form: the options go into the details being edited, which go to the listener. */
    public void submit() {
        if (userInfo == null) {
            return;
        }
        userInfo.emailOptIn = firstOptionCheckBox.isChecked();
        userInfo.emailNotificationsEnabled = secondOptionCheckBox.isChecked();
        if (submitListener != null) {
            submitListener.onSubmit(userInfo);
        }
    }

    public void hideProgress() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }
}
