package article

import articles.Article

/** What the article pager shows: nothing yet, or the loaded articles. */
sealed class ArticlesState {
    object Loading : ArticlesState()

    /** Not a data class: each one set is emitted, also over the same list (a data change refills the pager). */
    class Loaded(val articles: List<Article>) : ArticlesState()
}
