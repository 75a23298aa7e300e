/*
 * Zero-argument Kotlin function that closes the fragment's search view, then empties its text, and
 * returns Unit.
 */
package app.ui.publications;

import com.evsanor.pressreader.android.view.SearchView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Close and clear the search box.
 */
public final class ClearSearchAction extends Lambda implements Function0 {

    public final PublicationsFragment fragment;

    public ClearSearchAction(final PublicationsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The field is read again and null-checked before each call, so when no search view exists
        // both steps are skipped without error.
        SearchView searchView = this.fragment.searchView;
        if (searchView != null) {
            searchView.close();
        }

        searchView = this.fragment.searchView;
        if (searchView != null) {
            searchView.setText("");
        }
        return Unit.INSTANCE;
    }
}
