/*
 * Narrows a loaded newspaper list to a filter's criteria through NewspaperLists.applyFilter. Both
 * kinds do the same work and differ only in the names used in their null checks;
 * FilterSourceMapper uses kind 0.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.reader.newspaper.NewspaperLists;

public final class FilterResultMapper implements fo.i_2 {
    public final int kind;
    public final NewspaperFilter filter;

    public FilterResultMapper(NewspaperFilter filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object list) {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
        case 0:
            NewspaperFilter filter = this.filter;
            List newspapersList = (List) list;
            pp.i_2.f(filter, "$filter");
            pp.i_2.f(newspapersList, "list");
            return NewspaperLists.applyFilter(newspapersList, filter.criteria,
                    2);
        default:
            NewspaperFilter filter2 = this.filter;
            List newspapersList2 = (List) list;
            pp.i_2.f(filter2, "$newspaperFilter");
            pp.i_2.f(newspapersList2, "newspapersList");
            return NewspaperLists.applyFilter(newspapersList2, filter2.criteria,
                    2);
        }
    }
}
