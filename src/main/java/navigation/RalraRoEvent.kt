package navigation

import articles.Article

/** Asks the reading list to show an article: the article, and its bookmark's position in the list. */
class RalraRoEvent(@JvmField val article: Article, @JvmField val position: Int)
