package app.hub;

import app.auth2.LoadState;

/**
 * Forwards each value to vm.handleFilterItems; the cast fails for anything that is not a
 * LoadState.
 */
public final class FilterItemsLambda extends pp.k_2 implements op.l_2 {
    public final SearchViewModel2 vm;

    @Override
    public final Object invoke(Object it) {
        LoadState loadState = (LoadState) it;
        this.vm.handleFilterItems(loadState);
        return cp.m_2.a;
    }

    public FilterItemsLambda(SearchViewModel2 vm) {
        super(1);
        this.vm = vm;
    }
}
