package app.di;

import android.content.Context;

import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.books.ServiceSubjectCache;
import app.settings.AppConfig;

import feed.FeedPresenter;

import java.util.Objects;

import javax.inject.Provider;

import viewbinding.ViewBindings;

/**
 * Provides the analytics activity tracker from the ViewBindings module: built anew on each get()
 * from the context, configuration, services, feed presenter, reachability and service cache
 * (AppComponent wraps it in DoubleCheck, so it is made once per component).
 */
public final class ActivityTrackerFactory implements Provider<tracking.ActivityTracker> {
    public final ViewBindings module;
    public final Provider<Context> context;
    public final Provider<AppConfig> appConfig;
    public final Provider<ServiceManager> serviceManager;
    public final Provider<FeedPresenter> feedPresenter;
    public final Provider<ServiceReachabilityManager> reachability;
    public final Provider<ServiceSubjectCache> serviceSubjectCache;

    public ActivityTrackerFactory(ViewBindings module, Provider context, Provider appConfig, Provider serviceManager, Provider feedPresenter, Provider reachability, Provider serviceSubjectCache) {
        this.module = module;
        this.context = context;
        this.appConfig = appConfig;
        this.serviceManager = serviceManager;
        this.feedPresenter = feedPresenter;
        this.reachability = reachability;
        this.serviceSubjectCache = serviceSubjectCache;
    }

    @Override
    public tracking.ActivityTracker get() {
        Objects.requireNonNull(module);
        return new tracking.ActivityTracker(context.get(), appConfig.get(), serviceManager.get(), feedPresenter.get(), reachability.get(), serviceSubjectCache.get());
    }
}
