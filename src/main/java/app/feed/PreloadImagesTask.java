/*
 * Does what kind 0 of MultiTask does, but for a category feed. It fills in missing images on the
 * article cards through the feed's tags resolver and hands each resolved image URL to Glide. It
 * then returns the given result list as is.
 */
package app.feed;

import articles.Article;
import articles.ArticleImage;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import app.component2.AppContainer;
import app.images.ImageUrls;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class PreloadImagesTask implements Callable {
    public final CategoryFeedProvider feed;
    public final List items;
    public final List result;

    public PreloadImagesTask(CategoryFeedProvider feed, List items, List result) {
        this.feed = feed;
        this.items = items;
        this.result = result;
    }

    @Override
    public final Object call() {
        CategoryFeedProvider feed = this.feed;
        List items = this.items;
        List result = this.result;
        // Only items is scanned; result is what the callable yields, unchanged.
        Iterator iterator = ((Iterable)items).iterator();

        while(iterator.hasNext()) {
            ArticleBlock block = (ArticleBlock)iterator.next();
            if (block instanceof ArticleCardBlock) {
                Article article = ((ArticleCardBlock)block).article;
                // Only cards with no image are touched, and a null resolution leaves the card as
                // it is. Blocks that are not cards are skipped.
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
