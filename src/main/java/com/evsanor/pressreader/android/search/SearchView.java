package com.evsanor.pressreader.android.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pacificmagazines.newidea.R;

import popup.PopupDialog;

/**
 * A search field with a search icon. When iconified, only the icon shows until the view is
 * expanded; the advanced search popup is created by the host on first use and kept here.
 */
public class SearchView extends LinearLayout {

    public final EditText textView;
    /** The search icon beside the field. */
    public final ImageView iconView;
    /** The advanced search popup, made on first use. */
    public PopupDialog popup;
    private boolean iconifiedByDefault = true;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setImageResource(android.R.drawable.ic_menu_search);
        iconView.setContentDescription(context.getString(R.string.search_view_search));
        iconView.setOnClickListener(v -> expand(true));
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new EditText(context);
        textView.setSingleLine(true);
        textView.setHint(R.string.search_view_search);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        textView.setVisibility(View.GONE);
    }

    /** false keeps the text field open; true shows only the icon until expanded. */
    public void setIconifiedByDefault(boolean iconified) {
        iconifiedByDefault = iconified;
        textView.setVisibility(iconified ? View.GONE : View.VISIBLE);
    }

    /** Opens the text field and gives it the focus (and the keyboard when asked to). */
    public void expand(boolean showKeyboard) {
        textView.setVisibility(View.VISIBLE);
        if (textView.isFocusable()) {
            textView.requestFocus();
            if (showKeyboard) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    /** Readies the view for the popup: the keyboard is hidden and the field loses focus. */
    public void prepare() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        }
        textView.clearFocus();
        if (iconifiedByDefault && getQuery().isEmpty()) {
            textView.setVisibility(View.GONE);
        }
    }

    public String getQuery() {
        return textView.getText() != null ? textView.getText().toString().trim() : "";
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
