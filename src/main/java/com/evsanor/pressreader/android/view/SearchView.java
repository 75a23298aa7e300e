package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

/**
 * Search box: a back/close icon, the query field and a clear icon. Text changes go to the
 * listener as they are typed; the clear and close icons also run the callbacks set by the screen.
 */
public class SearchView extends LinearLayout {

    /** Screens implement the callbacks they need; onQueryChanged is the one every screen takes. */
    public interface Listener {
        void onQueryChanged(String query);

        default void onSearchOpened() {
        }

        default void onSearchClosed() {
        }

        default void onSearchCleared() {
        }

        default void onSearchDismissed() {
        }

        default void onSearchStart() {
        }

        default void onSearchEnd() {
        }

        default void onBackPressed() {
        }

        default void onCleared() {
        }
    }

    public Listener listener;
    private final EditText searchEditText;
    private final ImageButton backButton;
    private final ImageButton clearButton;
    private Function0<?> onClearListener;
    private Function0<?> onCloseListener;
    private boolean collapsed = true;
    private boolean showBackIcon;
    /** Whether clearing the query also collapses the box (otherwise the keyboard comes back). */
    public boolean collapsible = true;
    private boolean forceShowBackIcon;
    private final java.util.ArrayList<Runnable> openListeners = new java.util.ArrayList<>();
    private final java.util.ArrayList<Runnable> closeListeners = new java.util.ArrayList<>();

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> close());
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setHint(android.R.string.search_go);
        clearButton = new ImageButton(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setOnClickListener(v -> clear());
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && collapsed) {
                collapsed = false;
                refresh();
                if (listener != null) {
                    listener.onSearchOpened();
                    listener.onSearchStart();
                }
                for (Runnable openListener : openListeners) {
                    openListener.run();
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
                if (listener != null) {
                    listener.onQueryChanged(s.toString());
                }
            }
        });
        refresh();
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnClearListener(Function0<?> onClearListener) {
        this.onClearListener = onClearListener;
    }

    public void setOnCloseListener(Function0<?> onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setShowBackIcon(boolean showBackIcon) {
        this.showBackIcon = showBackIcon;
        refresh();
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        if (collapsed) {
            searchEditText.clearFocus();
        }
        refresh();
    }

    /** Opens (true) or collapses (false) the box. */
    public void setExpanded(boolean expanded) {
        setCollapsed(!expanded);
    }

    public void collapse() {
        setCollapsed(true);
    }

    /**
     * Puts the query in the box; the listener hears it through the text change, and with submit it
     * hears it even when the text was already the same.
     */
    public void setQuery(String query, boolean submit) {
        boolean unchanged = query.equals(searchEditText.getText().toString());
        setText(query);
        if (submit && unchanged && listener != null) {
            listener.onQueryChanged(query);
        }
    }

    public void setText(String text) {
        searchEditText.setText(text);
        searchEditText.setSelection(searchEditText.length());
    }

    /** Shows the icons that fit the current state: back while open, clear while there is text. */
    public void refresh() {
        backButton.setVisibility(forceShowBackIcon || showBackIcon || !collapsed ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(searchEditText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /** Collapses the box and tells the screen the search was closed. */
    public void close() {
        hideKeyboard();
        setCollapsed(true);
        if (onCloseListener != null) {
            onCloseListener.invoke();
        }
        if (listener != null) {
            listener.onSearchClosed();
            listener.onSearchEnd();
        }
        for (Runnable closeListener : closeListeners) {
            closeListener.run();
        }
    }

    /** Runs each time the box opens (the field takes the focus). */
    public void addOpenListener(Runnable openListener) {
        openListeners.add(openListener);
    }

    /** Runs each time the box is closed. */
    public void addCloseListener(Runnable closeListener) {
        closeListeners.add(closeListener);
    }

    public void setHint(int hint) {
        searchEditText.setHint(hint);
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    /** Keeps the back icon shown even while the box is collapsed. */
    public void setForceShowBackIcon(boolean forceShowBackIcon) {
        this.forceShowBackIcon = forceShowBackIcon;
        refresh();
    }

    /** Puts the focus in the field, which opens the box, and shows the keyboard. */
    public void requestInputFocus() {
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEditText, 0);
        }
    }

    /** Takes the focus out of the field and hides the keyboard, leaving the box open. */
    public void clearInputFocus() {
        searchEditText.clearFocus();
        hideKeyboard();
    }

    private void clear() {
        searchEditText.setText("");
        if (collapsible) {
            hideKeyboard();
            collapse();
        } else {
            requestInputFocus();
        }
        if (onClearListener != null) {
            onClearListener.invoke();
        }
        if (listener != null) {
            listener.onSearchCleared();
            listener.onCleared();
        }
    }
}
