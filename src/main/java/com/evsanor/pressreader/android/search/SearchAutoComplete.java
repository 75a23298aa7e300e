package com.evsanor.pressreader.android.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.component2.AppContainer;
import app.suggestions.SuggestionsService;
import hl.SearchSuggestions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A search field that offers search texts while the user types: from the second character on,
 * suggestions for the text are loaded, and shown in the drop-down if the text has not changed
 * meanwhile (com.braze.ui.inappmessage.f_2 kind 19).
 */
public class SearchAutoComplete extends AppCompatAutoCompleteTextView {
    /** How many suggestions are asked for. */
    public static final int SUGGESTION_COUNT = 10;

    private Disposable pending;

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadSuggestions(s.toString());
            }
        });
    }

    /** Asks for the suggestions of text; an earlier request still running is dropped. */
    public void loadSuggestions(String text) {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
        if (text.trim().length() < getThreshold()) {
            return;
        }
        pending = SuggestionsService.load(text.trim(), AppContainer.getInstance().getServiceState().getService(), SUGGESTION_COUNT)
                .map(SearchSuggestions::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.braze.ui.inappmessage.f_2(this, text, 19), error -> handleError(this, text, error));
    }

    /** Loads the suggestions again for the text the field holds now. */
    public static void updateSuggestions(SearchAutoComplete view) {
        view.loadSuggestions(view.getText().toString());
    }

    /** Shows the suggestions loaded for text, unless the field holds another text by now. */
    public static void onSuggestionsLoaded(SearchAutoComplete view, CharSequence text, SearchSuggestions suggestions) {
        view.pending = null;
        if (!view.getText().toString().equals(text.toString())) {
            return;
        }
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_dropdown_item_1line, suggestions.texts()));
        if (!suggestions.items.isEmpty() && view.isAttachedToWindow()) {
            view.showDropDown();
        }
    }

    /** A failed suggestion request (app.account3.MultiCallback kind 20): the list closes if text is still typed. */
    public static void handleError(SearchAutoComplete view, CharSequence text, Throwable error) {
        view.pending = null;
        logging.Logger.debug("Suggestions for " + text + " failed: " + error);
        if (view.getText().toString().equals(text.toString())) {
            view.dismissDropDown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
        super.onDetachedFromWindow();
    }
}
