package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.HashMap;
import java.util.List;

import blocks.ArticleBlock;

/** The articles of a publisher collection, e.g. the home collection of a channel. */
public class CollectionFeed extends FeedProvider {
    public final String channel;
    public final Collection collection;

    public CollectionFeed(Service service, String channel, Collection collection) {
        super(service);
        this.channel = channel;
        this.collection = collection;
    }

    /** The path of the collection's items. */
    public String path() {
        return "v1/collections/" + collection.id + "/items";
    }

    @Override
    public co.p_2<List<ArticleBlock>> getData() {
        ApiRequest api = new ApiRequest(mService, path());
        if (channel != null && !channel.isEmpty()) {
            api.addQueryParam("channel", channel);
        }
        api.addQueryParam("pageSize", "20");
        return loadPage(api);
    }

    @Override
    public HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("collectionId", collection.id);
        return params;
    }

    @Override
    public String getViewType() {
        return "collection";
    }
}
