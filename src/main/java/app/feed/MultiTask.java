/*
 * One Callable for two jobs, chosen by kind. Kind 0 takes a social profile feed, its blocks and a
 * result list. Article cards without an image get one from the feed's tags resolver, and its URL
 * is handed to Glide. Any other kind takes a nullable id, a service and request parameters, and
 * returns what RequestLoader yields.
 */
package app.feed;

import articles.Article;
import articles.ArticleImage;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import app.component2.AppContainer;
import app.images.ImageUrls;
import app.requestparams.RequestParams;
import app.requests.RequestLoader;

import com.evsanor.pressreader.android.core.Service;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class MultiTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * What each argument means depends on kind; if they don't match, the casts in call throw
     * ClassCastException.
     */
    public MultiTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        Object value;
        switch(this.kind) {
            case 0:
                SocialProfileFeed feed = (SocialProfileFeed)this.first;
                List items = (List)this.second;
                List result = (List)this.third;
                Iterator iterator = ((Iterable)items).iterator();

                // resolves missing article images and preloads them
                while(iterator.hasNext()) {
                    ArticleBlock block = (ArticleBlock)iterator.next();
                    if (block instanceof ArticleCardBlock) {
                        Article article = ((ArticleCardBlock)block).article;
                        // Cards that already have an image are left alone, and a null from the
                        // resolver leaves the card without one.
                        if (article.image == null) {
                            ArticleImage image = feed.tags.resolve(article);
                            if (image != null) {
                                article.image = image;
                                com.bumptech.glide.c_2.e(AppContainer.getInstance().context).s(ImageUrls.urlOf(image)).a0();
                            }
                        }
                    }
                }
                // The value returned is the third argument; the scanned items were only changed in
                // place.
                value = result;
                break;
            default:
                Long playerId = (Long)this.first;
                Service service = (Service)this.second;
                RequestParams request = (RequestParams)this.third;
                // A null id selects the plain load; otherwise the id is unboxed and passed to
                // loadById.
                if (playerId == null) {
                    value = RequestLoader.load(service, request);
                } else {
                    long id = playerId;
                    value = RequestLoader.loadById(service, request, id);
                }
        }

        return value;
    }
}
