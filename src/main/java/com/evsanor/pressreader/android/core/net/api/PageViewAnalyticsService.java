package com.evsanor.pressreader.android.core.net.api;

/**
 * The page-view analytics API of the books reader, made by Retrofit (ProvidedServiceFactory). It
 * declares only the calls the app makes; PageViewAnalytics keeps it and makes none yet.
 */
public interface PageViewAnalyticsService {
}
