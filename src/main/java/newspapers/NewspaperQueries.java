package newspapers;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.List;

/** Builds the catalog queries for publications. */
public final class NewspaperQueries {
    private NewspaperQueries() {
    }

    /** One query for all publications of each service. */
    public static List<NewspaperFilter> forServices(List<Service> services) {
        List<NewspaperFilter> queries = new ArrayList<>(services.size());
        for (Service service : services) {
            NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All);
            filter.setService(service);
            queries.add(filter);
        }
        return queries;
    }
}
