package app.search;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import feeds.PublicationItem;

/** Searches the titles of a service's catalog by text, a page at a time. */
public final class PublicationsSearch {
    /** The order of the results. */
    public enum Sorting {
        Relevance,
        Title,
        Rate,
        Date
    }

    public final PageConfig pageConfig;

    public PublicationsSearch(PageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    /** The titles of the service whose name holds the text; page counts from 0. */
    public co.v_2<List<PublicationItem>> search(Service service, String text, int page, Sorting sorting) {
        return co.v_2.r(() -> find(service, text, page, sorting)).F(yo.a_2.c);
    }

    List<PublicationItem> find(Service service, String text, int page, Sorting sorting) {
        NewspaperFilter filter = new NewspaperFilter();
        filter.searchText = text;
        filter.setService(service);
        switch (sorting == null ? Sorting.Relevance : sorting) {
            case Rate:
                filter.setSort(NewspaperFilter.Sort.Rate);
                break;
            case Date:
                filter.setSort(NewspaperFilter.Sort.Date);
                break;
            default:
                filter.setSort(NewspaperFilter.Sort.Title);
        }
        List<IssueInfo> all = AppContainer.getInstance().getCatalogRepository().query(filter);
        if (sorting == null || sorting == Sorting.Relevance) {
            // Titles that start with the text come first, the others keep their order.
            String prefix = text == null ? "" : text.toLowerCase();
            List<IssueInfo> first = new ArrayList<>();
            List<IssueInfo> rest = new ArrayList<>();
            for (IssueInfo issue : all) {
                String title = issue.title == null ? "" : issue.title.toLowerCase();
                (title.startsWith(prefix) ? first : rest).add(issue);
            }
            first.addAll(rest);
            all = first;
        }
        int from = Math.max(0, page) * this.pageConfig.pageSize;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        int to = Math.min(all.size(), from + this.pageConfig.pageSize);
        List<PublicationItem> items = new ArrayList<>();
        for (IssueInfo issue : all.subList(from, to)) {
            items.add(new PublicationItem(issue.cid, issue.title));
        }
        return items;
    }
}
