package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The form that asks a signed-in user for missing details. Continue is enabled only while both
 * options are checked.
 */
public class RequestUserInfoView extends BaseUserInfoView {
    /** Told when the user sends the details (continue). */
    public interface Listener {
        void onContinueClicked();
    }

    public Listener listener;
    public final Button continueButton;
    /** The screen's presenter: takes the details when the user continues. */
    public Presenter presenter;

    /** What sends the details the form holds. */
    public interface Presenter {
        void submit();
    }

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
