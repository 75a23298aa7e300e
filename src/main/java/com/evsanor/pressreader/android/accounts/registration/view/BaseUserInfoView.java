package com.evsanor.pressreader.android.accounts.registration.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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

    public void hideProgress() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }
}
