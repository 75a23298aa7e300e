package com.evsanor.pressreader.android.settings.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pacificmagazines.newidea.R;

import app.dispatch2.ClickListener;
import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import values.Empty;

/**
 * One row of the settings screen: a title, an optional description below it and, for on/off
 * settings (settingsItemSwitch), a switch. A click runs clickAction; the switch reports to its
 * change listener unless it is set silently.
 */
public class SettingsItemView extends LinearLayout {
    public Callback<Empty> clickAction;
    private Function1<? super Boolean, Unit> checkedListener;
    private final TextView titleView;
    private final TextView descriptionView;
    private final SwitchCompat switchView;
    private boolean silent;

    public SettingsItemView(Context context) {
        this(context, null);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        descriptionView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(descriptionView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        switchView = new SwitchCompat(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        boolean hasSwitch = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
            titleView.setText(a.getString(R.styleable.SettingsItemView_settingsItemTitle));
            hasSwitch = a.getBoolean(R.styleable.SettingsItemView_settingsItemSwitch, false);
            a.recycle();
        }
        switchView.setVisibility(hasSwitch ? VISIBLE : GONE);
        switchView.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            if (!silent && checkedListener != null) {
                checkedListener.invoke(checked);
            }
        });
        setOnClickListener(new ClickListener(this, 24));
    }

    public void setItemClickListener(Callback<Empty> action) {
        this.clickAction = action;
    }

    public void setCheckBoxChangedListener(Function1<? super Boolean, Unit> listener) {
        this.checkedListener = listener;
        // A row with a switch toggles it when the row itself is clicked.
        if (clickAction == null) {
            clickAction = () -> switchView.toggle();
        }
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /** Sets the switch without telling the change listener. */
    public void setCheckedSilently(boolean checked) {
        silent = true;
        try {
            switchView.setChecked(checked);
        } finally {
            silent = false;
        }
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(description == null || description.length() == 0 ? GONE : VISIBLE);
    }

    /** A disabled row is dimmed and takes no clicks. */
    public void setSettingEnabled(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
        switchView.setEnabled(enabled);
    }
}
