package hub;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.api.ImageUrls;
import app.publications.PublicationData;
import app.reader.newspaper.IssueInfo;
import services.ServiceHolder;

/**
 * Kind 0: builds the hub's data from the loaded titles: one hub item per title and the thumbnail
 * server of the current service (asked on this worker thread; none when it can't be reached).
 */
public final class NewspaperFetcher implements Callable<PublicationData> {
    public final PublicationsHubViewModel owner;
    public final List<IssueInfo> newspapers;
    public final NewspaperFilter filter;
    public final int kind;

    public NewspaperFetcher(PublicationsHubViewModel owner, List<IssueInfo> newspapers, NewspaperFilter filter, int kind) {
        this.owner = owner;
        this.newspapers = newspapers;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public PublicationData call() {
        List<HubItem.Newspaper> items = new ArrayList<>(this.newspapers.size());
        for (IssueInfo issue : this.newspapers) {
            items.add(new HubItem.Newspaper(issue, !this.owner.latestIssuesMode, false, true, false));
        }
        String thumbnailUrl = null;
        Service service = ServiceHolder.getService();
        if (service != null) {
            try {
                thumbnailUrl = ImageUrls.fetchThumbnailUrl(service).f();
            } catch (RuntimeException e) {
                ju.a_2.a(e);
            }
        }
        PublicationData data = new PublicationData(thumbnailUrl, this.filter, items, new ArrayList<>(), 32);
        data.isSingleTitle = items.size() == 1;
        return data;
    }
}
