package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The create-account form with its two agreement check boxes.
 */
public class CreateAccountView extends LinearLayout {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;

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
