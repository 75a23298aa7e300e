/*
 * Turns a catalog-empty flag into the source of a filter's newspapers. Kind 0 serves
 * NewspaperFiltersRepository, and any other kind serves LatestIssuesRepository. When the flag is
 * true it emits the marker list it was given, so a later step can tell by identity that nothing
 * was loaded. Otherwise it asks the owner's NewspaperRepository for the filter's newspapers and
 * maps the result; kind 0 uses FilterResultMapper, which narrows the list to the filter's
 * criteria.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.reader.newspaper.NewspaperRepository;

public final class FilterSourceMapper implements fo.i_2 {
    public final int kind;
    public final List emptyResponse;
    /**
     * The owner's type must match kind, because each branch casts it: NewspaperFiltersRepository
     * for 0, LatestIssuesRepository for any other value.
     */
    public final Object owner;
    public final NewspaperFilter filter;

    public FilterSourceMapper(List emptyResponse,
                              Object owner, // NewspaperFiltersRepository or LatestIssuesRepository
                              NewspaperFilter filter,
                              int kind) {
        this.kind = kind;
        this.emptyResponse = emptyResponse;
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object empty) {
        switch (kind) {
        case 0:
            List emptyCatalogResponse = this.emptyResponse;
            NewspaperFiltersRepository owner = (NewspaperFiltersRepository) this.owner;
            NewspaperFilter filter = this.filter;
            Boolean it = (Boolean) empty;
            pp.i_2.f(emptyCatalogResponse, "$emptyCatalogResponse");
            pp.i_2.f(owner, "this$0");
            pp.i_2.f(filter, "$filter");
            pp.i_2.f(it, "it");
            co.v_2 result;
            // An empty catalog means no request; the marker list itself, not a copy, is emitted.
            if (it) {
                result = co.v_2.s(emptyCatalogResponse);
            } else {
                // The catalog repository held in settingsLazy is cast to NewspaperRepository to
                // fetch the filter's newspapers.
                co.v_2 s = ((NewspaperRepository) owner.settingsLazy.getValue())
                        .getNewspapers(filter);
                FilterResultMapper mapper = new FilterResultMapper(filter, 0);
                result = new po.r(s, mapper);
            }
            return result;
        default:
            List emptyCatalogResponse1 = this.emptyResponse;
            LatestIssuesRepository owner1 = (LatestIssuesRepository) this.owner;
            NewspaperFilter newspaperFilter = this.filter;
            Boolean it1 = (Boolean) empty;
            pp.i_2.f(emptyCatalogResponse1, "$emptyCatalogResponse");
            pp.i_2.f(owner1, "this$0");
            pp.i_2.f(newspaperFilter, "$newspaperFilter");
            pp.i_2.f(it1, "it");
            co.v_2 result1;
            if (it1) {
                result1 = co.v_2.s(emptyCatalogResponse1);
            } else {
                // This branch reads the owner's servicesLazy and maps the newspapers with its own
                // mapper, built from the filter.
                co.v_2 s1 = ((NewspaperRepository) owner1.servicesLazy.getValue())
                        .getNewspapers(newspaperFilter);
                androidx.fragment.app.u_2 mapper1 = new androidx.fragment.app.u_2(newspaperFilter, 9);
                result1 = new po.r(s1, mapper1);
            }
            return result1;
        }
    }
}
