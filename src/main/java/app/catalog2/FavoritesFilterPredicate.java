/*
 * A predicate that is true only for filters of type Favorites; it fits the Function1 argument of
 * removeFilters in NewspaperFiltersRepository. A single shared instance is kept and is also
 * exposed as INSTANCE.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

public final class FavoritesFilterPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FavoritesFilterPredicate instance = new FavoritesFilterPredicate();
    public static final FavoritesFilterPredicate INSTANCE = instance;

    public FavoritesFilterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        NewspaperFilter it_ = (NewspaperFilter) it;
        pp.i_2.f(it_, "it");
        return (it_.type == NewspaperFilter.FilterType.Favorites);
    }
}
