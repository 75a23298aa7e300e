package app.callbacks;

import java.util.List;

import app.feed.CategoryFeedProvider;
import app.feed.PreloadImagesTask;
import blocks.ArticleBlock;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Kind 6: before a category page is shown, articles without an image get one from the feed's
 * tag images and it is preloaded (PreloadImagesTask, on the io scheduler).
 */
public final class PreloadImagesFunction implements Function<List<ArticleBlock>, ObservableSource<List<ArticleBlock>>> {
    public final Object target;
    public final List<ArticleBlock> items;
    public final int kind;
    public final Object extra;

    public PreloadImagesFunction(Object target, List<ArticleBlock> items, int kind, Object extra) {
        this.target = target;
        this.items = items;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<List<ArticleBlock>> apply(List<ArticleBlock> result) {
        switch (kind) {
            case 6:
                return Observable.fromCallable(new PreloadImagesTask((CategoryFeedProvider) target, items, result))
                        .map(value -> (List<ArticleBlock>) value)
                        .subscribeOn(yo.a_2.c);
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
