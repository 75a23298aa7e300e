/*
 * Builds the read later feed: the current user's readlater collection, wrapped in a SQLite cache
 * named after the user key. It gets article defaults in forced mode. Each create builds a new
 * provider, and nothing is kept between calls.
 */
package app.feed;

import android.content.Context;

import app.component2.AppContainer;
import services.ServiceHolder;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.view.model.UserInfo;

import pp.Intrinsics;

public final class ReadLaterFactory {
    public static final Creator factory = new Creator();

    public static final class Creator {
        public final PagedArticlesProvider create() {
            Service service = ServiceHolder.getCurrentService();
            Service service2 = ServiceHolder.getCurrentService();
            // With no service or no user info the user key is null, and the cache name becomes
            // collection_null.
            UserInfo user = service2 != null ? service2.userInfo : null;
            String userKey = user != null ? user.userKey : null;

            Context context = AppContainer.getInstance().context;
            Intrinsics.e(context, "getInstance().context");
            ArticleDefaultsModifier defaults = new ArticleDefaultsModifier(context);
            // Forced mode makes the modifier clear article labels for readers without premium.
            defaults.forceTts = true;
            Collection collection = new Collection();
            collection.id = "readlater";
            collection.name = "Read later";
            collection.type = 1;
            Collection collection2 = collection;
            UserCollectionFeed feed = new UserCollectionFeed(service, userKey, collection2);
            CachedFeedProvider<UserCollectionFeed> cachedFeedProvider = new CachedFeedProvider<>(feed, "collection_" + userKey);
            PagedArticlesProvider provider = cachedFeedProvider;
            provider.setArticleModifier(defaults);

            return provider;
        }

    }
}
