package feed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.PagedArticlesProvider;
import blocks.ArticleBlock;

/** State of a feed screen: the provider of its pages of article blocks. */
public class FeedViewModel extends ViewModel {
    public final PagedArticlesProvider provider;

    public FeedViewModel(PagedArticlesProvider provider) {
        this.provider = provider;
    }

    /** The rows the feed list shows for the loaded blocks: each block in order, missing ones skipped. */
    public List<ArticleBlock> toItems(List<ArticleBlock> blocks) {
        List<ArticleBlock> items = new ArrayList<>(blocks.size());
        for (ArticleBlock block : blocks) {
            if (block != null) {
                items.add(block);
            }
        }
        return items;
    }
}
