package filters;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** An entry of a filter menu: its title and the filter it applies. */
public class FilterItem {
    public final String title;
    public final NewspaperFilter filter;

    public FilterItem(String title, NewspaperFilter filter) {
        this.title = title;
        this.filter = filter;
    }
}
