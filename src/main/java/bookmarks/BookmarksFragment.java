package bookmarks;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.feed.BookmarksFeed;
import app.feed.CollectionFeed;
import app.feed.PagedArticlesProvider;
import app.ui.ArticleListFragment;
import articles.Article;
import services.ServiceHolder;

/**
 * The user's saved articles: those of one collection (arguments COLLECTION and
 * COLLECTION_PROFILE_ID), a profile's feed (a collection without id), or, without one, all bookmarks.
 */
public final class BookmarksFragment extends ArticleListFragment {

    public static final Companion Companion = new Companion();

    @Override
    protected PagedArticlesProvider createProvider() {
        Service service = ServiceHolder.getCurrent();
        if (service == null) {
            return null;
        }
        Bundle args = getArguments();
        Collection collection = args != null ? (Collection) args.getSerializable("COLLECTION") : null;
        // a channel's link without a collection (/@profile) opens the profile's feed
        if (collection != null && android.text.TextUtils.isEmpty(collection.id) && args.getString("COLLECTION_PROFILE_ID") != null) {
            return new app.feed.SocialProfileFeed(service, new social.SocialProfile(args.getString("COLLECTION_PROFILE_ID"), null));
        }
        if (collection != null) {
            return new CollectionFeed(service, args.getString("COLLECTION_PROFILE_ID"), collection);
        }
        return new BookmarksFeed(service);
    }

    /** An article picked elsewhere for this screen (e.g. from a search over the bookmarks). */
    public void onItemSelected(Object item) {
        if (item instanceof Article) {
            openArticle((Article) item);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
