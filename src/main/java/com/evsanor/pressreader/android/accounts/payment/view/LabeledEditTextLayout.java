package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input with a label; the edit text is added as a child (from the layout), and an error line
 * under it shows setError's message.
 */
public class LabeledEditTextLayout extends LinearLayout {
    private final TextView errorView;

    public LabeledEditTextLayout(Context context) {
        this(context, null);
    }

    public LabeledEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(View.GONE);
        addView(errorView);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Children from the layout go above the error line.
        if (errorView != null && child != errorView && index < 0) {
            index = indexOfChild(errorView);
        }
        super.addView(child, index, params);
    }

    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
