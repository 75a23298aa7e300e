package com.evsanor.pressreader.android.reading.nativeflow.adapters

import app.download.Edition
import app.feed.ArticleDataProvider
import articles.Article
import com.evsanor.pressreader.android.core.Service

/** The articles of an issue for a reading list of bookmarks: [bookmarks] are the bookmarked ones, in list order. */
class BookmarksDataProvider(service: Service, edition: Edition) : ArticleDataProvider(service, edition) {
    val bookmarks: List<Article>
        get() = getLoadedArticles().filter { it.bookmarked }
}
