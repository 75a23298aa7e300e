package nc;

import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;

/** Watches downloads for the publisher's KYM analytics: a completed download is reported to analyticsService. */
public final class KymDownloadObserver {
    public final KymAnalyticsDataService analyticsService;

    public KymDownloadObserver(KymAnalyticsDataService analyticsService) {
        this.analyticsService = analyticsService;
    }
}
