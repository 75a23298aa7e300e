package tracking;

import android.content.Context;

import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.books.ServiceSubjectCache;
import app.settings.AppConfig;
import feed.FeedPresenter;

/**
 * The analytics activity tracker the reading component hands out (ReadingComponent.getActivityTracker()),
 * made by ActivityTrackerFactory from the app context, configuration, services, feed presenter,
 * reachability and service subjects it reports with.
 */
public class ActivityTracker {
    public final Context context;
    public final AppConfig appConfig;
    public final ServiceManager serviceManager;
    public final FeedPresenter feedPresenter;
    public final ServiceReachabilityManager reachability;
    public final ServiceSubjectCache serviceSubjectCache;

    public ActivityTracker(Context context, AppConfig appConfig, ServiceManager serviceManager, FeedPresenter feedPresenter,
            ServiceReachabilityManager reachability, ServiceSubjectCache serviceSubjectCache) {
        this.context = context;
        this.appConfig = appConfig;
        this.serviceManager = serviceManager;
        this.feedPresenter = feedPresenter;
        this.reachability = reachability;
        this.serviceSubjectCache = serviceSubjectCache;
    }
}
