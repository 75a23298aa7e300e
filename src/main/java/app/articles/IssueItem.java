package app.articles;

import io.reactivex.Single;

/** A radio article from an issue of the library. */
public class IssueItem extends ArticleItem {
    public IssueItem(Single<?> thumbnailSource, Single<?> dataSource) {
        super(thumbnailSource, dataSource);
    }
}
