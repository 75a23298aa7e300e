package lg;

import androidx.lifecycle.ViewModel;

import app.books.BookDataSource;
import app.dispatch.IssueRepository;
import app.download.PushManager;
import kg.ArticleCache;
import kg.ArticleLoader;
import kg.ArticleStore;

/**
 * The view model that reaches an issue's articles: the issue and book sources they belong to,
 * where they are stored and cached, how they load, and the downloads (push manager) they come with.
 */
public class ArticleManager extends ViewModel {
    public final IssueRepository issueRepository;
    public final BookDataSource bookDataSource;
    public final ArticleStore articleStore;
    public final ArticleCache articleCache;
    public final ArticleLoader articleLoader;
    public final PushManager pushManager;

    public ArticleManager(IssueRepository issueRepository, BookDataSource bookDataSource, ArticleStore articleStore,
            ArticleCache articleCache, ArticleLoader articleLoader, PushManager pushManager) {
        this.issueRepository = issueRepository;
        this.bookDataSource = bookDataSource;
        this.articleStore = articleStore;
        this.articleCache = articleCache;
        this.articleLoader = articleLoader;
        this.pushManager = pushManager;
    }
}
