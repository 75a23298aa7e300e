package functions;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;
import java.util.concurrent.Callable;

import app.hub.PublicationsViewModel;
import app.reader.newspaper.IssueInfo;

/**
 * Starts, when subscribed, the load of the publications of one service: the owner's filter narrowed to
 * that service is run against the owner's catalog. The kind is the lambda's slot (6 for the hub).
 */
public final class ServiceCallable implements Callable<io.reactivex.ObservableSource<List<IssueInfo>>> {
    public final PublicationsViewModel owner;
    public final Service service;
    public final int kind;

    public ServiceCallable(PublicationsViewModel owner, Service service, int kind) {
        this.owner = owner;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public io.reactivex.ObservableSource<List<IssueInfo>> call() {
        NewspaperFilter filter = owner.filter.clone();
        filter.services.clear();
        filter.services.add(service);
        return owner.catalog.getNewspapers(filter).H();
    }
}
