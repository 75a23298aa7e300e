package feed

/** Where a feed screen's items start: the article to put first (null for the feed's own order). */
interface FeedDataSource {
    val injectedArticleId: String?
}
