package consumers

import articles.Article
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock
import events.ArticleEvent
import io.reactivex.functions.Consumer

/**
 * Updates of the article tools row: kind 0 takes an ArticleEvent about its article (the changed
 * article replaces the bound one), kind 1 the ids of the collections the article is saved in.
 */
class ToolsConsumer(private val block: ArticleToolsBlock, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val changed: Article = (value as ArticleEvent).article
                block.article = changed
                block.updateBookmarkIcon()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = value as Set<String>
                block.article.collectionIds.clear()
                block.article.collectionIds.addAll(ids)
                block.updateBookmarkIcon()
            }
            else -> throw IllegalStateException("No tools update of kind $kind")
        }
    }
}
