package app.reader.newspaper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** List helpers for catalog entries. */
public final class NewspaperLists {
    private NewspaperLists() {
    }

    /** The lists a publication search shows before anything is typed: newspapers, then magazines, by title. */
    public static List<com.evsanor.pressreader.android.core.catalog.NewspaperFilter> getDefaults() {
        List<com.evsanor.pressreader.android.core.catalog.NewspaperFilter> lists = new ArrayList<>();
        lists.add(NewspaperFilters.createNewspaperFilter(com.evsanor.pressreader.android.core.catalog.NewspaperFilter.Sort.Title));
        lists.add(NewspaperFilters.createMagazineFilter(com.evsanor.pressreader.android.core.catalog.NewspaperFilter.Sort.Title));
        return lists;
    }

    /**
     * The entries that pass the criteria, in their order (all of them when there are no
     * criteria). The mask is the Kotlin default mask of the call; a null criteria is the default.
     */
    public static List applyFilter(List list, Function1<Object, Boolean> criteria, int mask) {
        ArrayList result = new ArrayList();
        if (list == null) {
            return result;
        }
        for (Object item : list) {
            if (criteria == null || Boolean.TRUE.equals(criteria.invoke(item))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The titles of the region (their country code) first, each group in its order; the list as
     * it is without a region.
     */
    public static List promoteLocals(List list, String region) {
        if (list == null || region == null || region.isEmpty()) {
            return list;
        }
        ArrayList local = new ArrayList();
        ArrayList others = new ArrayList();
        for (Object item : list) {
            String country = item instanceof IssueInfo ? ((IssueInfo) item).country : null;
            if (country != null && country.equalsIgnoreCase(region)) {
                local.add(item);
            } else {
                others.add(item);
            }
        }
        local.addAll(others);
        return local;
    }
}
