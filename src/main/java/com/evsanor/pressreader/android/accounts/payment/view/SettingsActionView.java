package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One tappable row of a settings block (for example "Sign in"), laid out as a row of its children.
 */
public class SettingsActionView extends LinearLayout {

    public SettingsActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
