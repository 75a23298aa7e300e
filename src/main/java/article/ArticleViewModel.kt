package article

import androidx.lifecycle.ViewModel
import app.component2.AppContainer
import app.evlenix.ReadingSessionTracker
import app.readingdata.ReadingBatch
import app.auth2.ServiceManager
import articles.Article
import com.evsanor.pressreader.android.core.Service
import app.feed.PagedArticlesProvider
import app.feed.StaticArticlesFeed
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the article pager: where its articles come from (provider), which one is shown
 * (currentIndex), the service they are read with, and the list state the pager follows.
 */
class ArticleViewModel(@JvmField val serviceManager: ServiceManager) : ViewModel() {
    var provider: PagedArticlesProvider = StaticArticlesFeed(emptyList(), emptyList())
    var service: Service? = null
    var article: Article? = null
    var currentIndex: Int = -1
    /** Renders page previews from a downloaded issue; null for online articles. */
    var pdfController: Any? = null
    var readTracked: Boolean = false
    /** The reading statistics of the articles read here; sent (ReadArticles/Add) when the screen goes. */
    @JvmField
    val readingSession = ReadingSessionTracker(ReadingBatch(1, "Article"), AppContainer.getInstance().adsProvider.get())
    @JvmField
    val disposables = eo.a_2()

    val articles = MutableStateFlow<ArticlesState>(ArticlesState.Loading)
    val state: StateFlow<ArticlesState>
        get() = articles

    private val chromeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits when the toolbars and controls are to be shown again. */
    val events: SharedFlow<Unit>
        get() = chromeRequests

    val loadedArticles: List<Article>
        get() = provider.loadedArticles

    /** The article on the current page, or the opened one before the pager has a page. */
    val currentArticle: Article
        get() = loadedArticles.getOrNull(currentIndex) ?: article
            ?: throw IllegalStateException("No article opened")

    /** Moves the pager to the article (by id) or, when it is not loaded, opens it alone. */
    fun openArticle(article: Article) {
        val index = loadedArticles.indexOfFirst { it.articleId == article.articleId }
        if (index >= 0) {
            currentIndex = index
        } else {
            this.article = article
            provider = StaticArticlesFeed(listOf(article), emptyList())
            currentIndex = 0
        }
        articles.value = ArticlesState.Loaded(loadedArticles)
    }

    /** A changed copy of an article (same id) replaces the one in the list the pager shows. */
    fun update(changed: Article) {
        if (article?.articleId == changed.articleId) {
            article = changed
        }
        val shown = (articles.value as? ArticlesState.Loaded)?.articles ?: loadedArticles
        articles.value = ArticlesState.Loaded(shown.map { if (it.articleId == changed.articleId) changed else it })
    }

    fun showChrome() {
        chromeRequests.tryEmit(Unit)
    }

    override fun onCleared() {
        readingSession.flush()
        disposables.d()
        super.onCleared()
    }

    companion object
}
