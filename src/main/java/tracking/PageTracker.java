package tracking;

import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;

/** Sends a read event for each page of an edition that becomes visible. */
public class PageTracker {

    public final KymAnalyticsDataService analyticsService;

    public PageTracker(KymAnalyticsDataService analyticsService) {
        this.analyticsService = analyticsService;
    }
}
