package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings block: a name and its value, one above the other. The row (the
 * propertyView) is 56dp high unless a caller lets it wrap its content.
 */
public class SettingsPropertyView extends FrameLayout {
    private final LinearLayout propertyView;
    private final TextView name;
    private final TextView value;
    private final View divider;

    public SettingsPropertyView(Context context) {
        this(context, null);
    }

    public SettingsPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(16);
        propertyView = new LinearLayout(context);
        propertyView.setOrientation(LinearLayout.VERTICAL);
        propertyView.setGravity(Gravity.CENTER_VERTICAL);
        propertyView.setPadding(padding, 0, padding, 0);
        name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        value = new TextView(context);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        propertyView.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        propertyView.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(propertyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        // A one-pixel line along the bottom edge that separates this row from the next.
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public LinearLayout getPropertyView() {
        return propertyView;
    }

    public TextView getName() {
        return name;
    }

    public TextView getValue() {
        return value;
    }

    public View getDivider() {
        return divider;
    }
}
