package di;

/** The app-wide objects the article screen uses: ad views, the ads to show, analytics. */
public interface ArticleCoreComponent {
    advertising.AdvertisementFramework advertisementFramework();

    ads.AdsRepository adsRepository();

    app.analytics.firebase.AnalyticsTracker analyticsTracker();
}
