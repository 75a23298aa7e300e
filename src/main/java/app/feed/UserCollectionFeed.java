package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.net.URLEncoder;

/** The articles a user saved in one of their collections, e.g. "readlater". */
public final class UserCollectionFeed extends CollectionFeed {
    public final String userKey;

    public UserCollectionFeed(Service service, String userKey, Collection collection) {
        super(service, null, collection);
        this.userKey = userKey;
    }

    @Override
    public String path() {
        return "user/" + URLEncoder.encode(String.valueOf(userKey)) + "/collections/" + collection.id + "/items";
    }

    @Override
    public String getViewType() {
        return "bookmarks";
    }
}
