package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The create-account form with its two agreement check boxes.
 */
public class CreateAccountView extends LinearLayout {
    /** Told when the user asks to create the account. */
    public interface Listener {
        void onCreateAccountClicked();
    }

    public Listener listener;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    /** The screen's presenter: takes the form when the user sends it. */
    public Presenter presenter;

    /** What sends the form: creates the account from what the form holds. */
    public interface Presenter {
        void submit();
    }

    public CreateAccountView(Context context) {
        this(context, null);
    }

    public CreateAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstCheckBox = new CheckBox(context);
        secondCheckBox = new CheckBox(context);
        addView(firstCheckBox);
        addView(secondCheckBox);
    }
}
