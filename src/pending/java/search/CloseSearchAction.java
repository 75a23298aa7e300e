package search;

import cp.m_2;

import op.a_2;

import pp.k_2;

public final class CloseSearchAction extends k_2 implements a_2 {
    public final SearchFragment fragment;

    public CloseSearchAction(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Closing dispatches the same ClearQuery event as clearing, so both lead to ShowLoading.
     */
    @Override
    public final Object invoke() {
        SearchViewModel viewModel = this.fragment.viewModel;
        viewModel.dispatch(SearchEvent.ClearQuery.instance);
        return m_2.a;
    }
}
