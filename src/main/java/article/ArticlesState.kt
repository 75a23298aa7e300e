package article

import articles.Article

/** What the article pager shows: nothing yet, or the loaded articles. */
sealed class ArticlesState {
    object Loading : ArticlesState()

    data class Loaded(val articles: List<Article>) : ArticlesState()
}
