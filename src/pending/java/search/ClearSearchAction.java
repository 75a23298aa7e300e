package search;

import cp.m_2;

import op.a_2;

import pp.k_2;

public final class ClearSearchAction extends k_2 implements a_2 {
    public final SearchFragment fragment;

    public ClearSearchAction(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Dispatches ClearQuery, which makes the view model emit ShowLoading. m_2.a is returned as the
     * callback result.
     */
    @Override
    public final Object invoke() {
        SearchViewModel viewModel = this.fragment.viewModel;
        viewModel.dispatch(SearchEvent.ClearQuery.instance);
        return m_2.a;
    }
}
