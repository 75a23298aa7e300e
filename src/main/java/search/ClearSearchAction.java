package search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public ClearSearchAction(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Dispatches ClearQuery, which makes the view model emit ShowLoading. m_2.INSTANCE is returned as the
     * callback result.
     */
    @Override
    public final Object invoke() {
        SearchViewModel viewModel = this.fragment.viewModel;
        viewModel.dispatch(SearchEvent.ClearQuery.instance);
        return Unit.INSTANCE;
    }
}
