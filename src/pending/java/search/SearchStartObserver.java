package search;

import androidx.lifecycle.Observer;

import cp.m_2;

/**
 * Only logs each emission of results. The state updates happen in the mapping, not here.
 */
public final class SearchStartObserver implements Observer<m_2> {
    public static final SearchStartObserver instance = new SearchStartObserver();

    @Override
    public final void onChanged(m_2 unit) {
        ju.a_2.a.j("Search observing start");
    }
}
