package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The form that asks a signed-in user for missing details. Continue is enabled only while both
 * options are checked.
 */
public class RequestUserInfoView extends BaseUserInfoView {
    public final Button continueButton;

    public RequestUserInfoView(Context context) {
        this(context, null);
    }

    public RequestUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        continueButton = new Button(context);
        continueButton.setText(android.R.string.ok);
        addView(continueButton);
        checkButtonsState();
    }

    public void checkButtonsState() {
        continueButton.setEnabled(firstOptionCheckBox.isChecked() && secondOptionCheckBox.isChecked());
    }
}
