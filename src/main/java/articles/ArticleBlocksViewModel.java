package articles;

import androidx.lifecycle.ViewModel;

/** The view model of an article's block list; in compact mode (isCompact) the image blocks (type 8) are left out. */
public class ArticleBlocksViewModel extends ViewModel {
    public boolean isCompact;

    public ArticleBlocksViewModel(boolean isCompact) {
        this.isCompact = isCompact;
    }
}
