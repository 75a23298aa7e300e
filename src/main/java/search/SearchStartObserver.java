/*
 * Stateless observer of SearchViewModel.results that only logs a message through ju.a_2.a on each
 * update.
 */
package search;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class SearchStartObserver implements Observer<Unit> {
    public static final SearchStartObserver instance = new SearchStartObserver();

    @Override
    public final void onChanged(Unit unit) {
        ju.a_2.a.j("Search observing start");
    }
}
