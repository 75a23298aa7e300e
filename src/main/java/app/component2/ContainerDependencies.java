package app.component2;

import ads.AdsRepository;
import advertising.AdvertisementFramework;
import app.analytics.firebase.AnalyticsTracker;
import di.ArticleCoreComponent;

/** The app-wide objects that screens and views inject, taken from the app container. */
public final class ContainerDependencies implements ArticleCoreComponent {
    private final AppContainer container;

    public ContainerDependencies(AppContainer container) {
        this.container = container;
    }

    @Override
    public AdvertisementFramework advertisementFramework() {
        return container.advertisementFramework;
    }

    @Override
    public AdsRepository adsRepository() {
        return container.adsRepository;
    }

    @Override
    public AnalyticsTracker analyticsTracker() {
        return container.crashReporter;
    }
}
