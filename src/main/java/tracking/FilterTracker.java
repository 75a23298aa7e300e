package tracking;

import android.app.Activity;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.component2.AppContainer;

/** Reports the publications list of a filter as a catalog screen to analytics. */
public final class FilterTracker {
    private FilterTracker() {
    }

    /** name is the screen's own name; without one the filter's title names it. */
    public static void track(Activity activity, NewspaperFilter filter, String name) {
        String catalogName = name != null ? name : filter != null && filter.title != null ? filter.title : "";
        AppContainer.getInstance().analytics.trackCatalog(activity, catalogName);
    }
}
