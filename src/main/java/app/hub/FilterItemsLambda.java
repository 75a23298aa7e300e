/*
 * Wraps a view model as a one-argument Kotlin function: each call casts its argument to LoadState,
 * passes it to handleFilterItems and returns Unit.
 */
package app.hub;

import app.auth2.LoadState;

public final class FilterItemsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SearchViewModel2 vm;

    @Override
    public final Object invoke(Object it) {
        LoadState loadState = (LoadState) it;
        this.vm.handleFilterItems(loadState);
        return kotlin.Unit.INSTANCE;
    }

    public FilterItemsLambda(SearchViewModel2 vm) {
        super(1);
        this.vm = vm;
    }
}
