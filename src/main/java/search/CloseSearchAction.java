/*
 * Runs when the search view is closed and sends the same ClearQuery event as the clear action
 * does, so the view model answers with a ShowLoading effect.
 */
package search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CloseSearchAction extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public CloseSearchAction(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchViewModel viewModel = this.fragment.viewModel;
        viewModel.dispatch(SearchEvent.ClearQuery.instance);
        return Unit.INSTANCE;
    }
}
