package homefeed

import feed.FeedDataSource

/** The home feed's source when a link opened it at an article: that article goes first. */
class ArticleIdProvider(override val injectedArticleId: String?) : FeedDataSource
