/*
 * Picks the home feed provider from the OEM build parameters and keeps it in the static current
 * field. The static initializer fills that field once, when the class loads. With no news feed
 * API, a default feed is used. Otherwise a home collection id gives a cached collection feed, a
 * publisher channel gives that channel's social profile feed, and failing both, a cached
 * latest-news feed keyed by user id. Whatever is chosen gets the article defaults modifier.
 */
package app.feed;

import android.content.Context;

import app.component2.AppContainer;
import services.ServiceHolder;
import app.settings.AppConfig;
import social.SocialProfile;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import pp.Intrinsics;

public final class FeedProviderFactory {
    public static final Creator factory = new Creator();

    public static PagedArticlesProvider current;

    public static final class Creator {
        public final PagedArticlesProvider create() {
            Service service = ServiceHolder.getCurrentService();
            AppConfig config = AppContainer.getInstance().getAppConfig();
            Context context = AppContainer.getInstance().context;
            Intrinsics.e(context, "getInstance().context");
            ArticleDefaultsModifier defaults = new ArticleDefaultsModifier(context);
            if (config.oemBuildParams.newsFeedApi == AppConfig.NewsFeedApi.None) {
                // With no service here, current is left as it was, so create returns an earlier
                // call's provider, or null the first time.
                if (service != null) {
                    current = new DefaultFeedProvider(service);
                }
            } else if (config.oemBuildParams.homeCollectionId.length() > 0) {
                AppConfig appConfig = config;
                String channel = appConfig.oemBuildParams.publisherChannel;
                String str = appConfig.oemBuildParams.homeCollectionId;
                String str1 = appConfig.oemBuildParams.homeCollectionName;
                Collection collection = new Collection();
                collection.id = str;
                collection.name = str1;
                Collection collection1 = collection;
                CollectionFeed feed = new CollectionFeed(service, channel, collection1);
                // The cache key is the collection id after a fixed prefix, so each home collection
                // keeps its own cached rows.
                CachedFeedProvider<CollectionFeed> cachedFeedProvider = new CachedFeedProvider<>(feed, "collectionz_" + config.oemBuildParams.homeCollectionId);
                current = cachedFeedProvider;
            } else {
                String publisherChannel = config.oemBuildParams.publisherChannel;
                if (publisherChannel.length() > 0) {
                    String channel = config.oemBuildParams.publisherChannel;
                    SocialProfile profile = new SocialProfile(channel, null);
                    current = new SocialProfileFeed(service, profile);
                } else {
                    BookmarksFeed bookmarksFeed = new BookmarksFeed(service);
                    // Without a service, the key ends in the text null, as in homefeed_null.
                    CachedFeedProvider<BookmarksFeed> cachedFeedProvider = new CachedFeedProvider<>(bookmarksFeed, "homefeed_" + (service != null ? Long.valueOf(service.userId) : null));
                    current = cachedFeedProvider;
                }
            }
            // Null only on the no-API branch without a service, before any provider was ever set.
            if (current != null) {
                current.setArticleModifier(defaults);
            }
            return FeedProviderFactory.current;
        }

    }

    static {
        // Runs at class load, so the app container and its config must be ready by the first
        // access to this class.
        current = factory.create();
    }
}
