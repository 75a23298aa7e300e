package app.articles;

import java.util.ArrayList;

import io.reactivex.Single;

/** A radio article from the home feed; the feed's other radio articles are queued after it. */
public class HomeFeedItem extends ArticleItem {
    public final ArrayList radioArticles = new ArrayList();

    public HomeFeedItem(Single<?> thumbnailSource, Single<?> dataSource) {
        super(thumbnailSource, dataSource);
    }
}
