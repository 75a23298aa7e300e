package ralraro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.PagedArticlesProvider
import blocks.ArticleBlock
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/** The reading list's model: its articles' provider, the loaded blocks and the article to open next. */
class RalraRoViewModel : ViewModel() {
    lateinit var dataProvider: PagedArticlesProvider

    /** The blocks the list shows, each time a load finishes. */
    val items = MutableLiveData<List<ArticleBlock>>()

    /** The id of the article the screen opens next. */
    val articleToOpen = MutableLiveData<String>()

    private var loading: Disposable? = null

    fun openArticle(id: String) {
        articleToOpen.value = id
    }

    /**
     * Loads the list again from its first page. A load already running is kept unless force is
     * set, which starts over.
     */
    fun refresh(force: Boolean) {
        if (loading != null && !force) return
        loading?.dispose()
        dataProvider.reset()
        loading = dataProvider.getData()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = null }
            .subscribe({ blocks -> items.value = blocks }, { error -> Timber.e(error) })
    }

    override fun onCleared() {
        loading?.dispose()
    }
}
