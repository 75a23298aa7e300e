package app.feed;

import articles.Article;
import articles.ArticleImage;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import app.component2.AppContainer;
import app.images.ImageUrls;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The image filling of a social profile feed page (as PreloadImagesTask does for category feeds):
 * cards without an image get the one the feed's resolver finds, which is fetched ahead into the
 * image cache; the page's result list is handed on.
 */
public final class SocialFeedTask implements Callable<List> {
    public final SocialProfileFeed feed;
    public final List items;
    public final List result;
    public final int kind;

    public SocialFeedTask(SocialProfileFeed feed, List items, List result, int kind) {
        this.feed = feed;
        this.items = items;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public List call() {
        for (Object item : items) {
            ArticleBlock block = (ArticleBlock) item;
            if (block instanceof ArticleCardBlock && feed.tags != null) {
                Article article = ((ArticleCardBlock) block).article;
                if (article.image == null) {
                    ArticleImage image = feed.tags.resolve(article);
                    if (image != null) {
                        article.image = image;
                        com.bumptech.glide.c_2.e(AppContainer.getInstance().context).s(ImageUrls.urlOf(image)).a0();
                    }
                }
            }
        }
        return result;
    }
}
