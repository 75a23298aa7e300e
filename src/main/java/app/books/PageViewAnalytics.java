/*
 * A BookClickListener backed by the page-view analytics service. The constructor receives four
 * dependencies but stores only the service, in analytics.
 */
package app.books;

import com.evsanor.pressreader.android.core.net.api.PageViewAnalyticsService;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.settings.AppConfig;
import pp.Intrinsics;

public final class PageViewAnalytics implements BookClickListener {
    public final PageViewAnalyticsService analytics;

    public PageViewAnalytics(AppConfig appConfig, PageViewAnalyticsService pageViewAnalyticsService, ServiceManager serviceManager, ServiceReachabilityManager serviceReachabilityManager) {
        Intrinsics.f(appConfig, "config");
        Intrinsics.f(pageViewAnalyticsService, "api");
        Intrinsics.f(serviceManager, "serviceManager");
        Intrinsics.f(serviceReachabilityManager, "serviceReachability");
        this.analytics = pageViewAnalyticsService;
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    }
}
