package ralraro

import android.view.View
import app.dialogs.TextOptionsSheet
import article.ArticleMenu
import articles.Article
import articletools.ArticleToolsController
import com.pacificmagazines.newidea.R
import sharing.ShareHelper

/**
 * Carries out the tool chosen in the text view's tools menu on the article at the top of the list:
 * save it to a collection, share it, or open the text size options.
 */
class SaveControllerCallback(private val fragment: RalraRoTextViewFragment) : ArticleToolsController.Callback {

    /** The article actions (saving to a collection); the bottom toolbar hides while its menu is open. */
    private val articleMenu by lazy {
        ArticleMenu(
            fragment,
            { fragment.routerFragment?.handleBack() },
            { fragment.view?.findViewById<View>(R.id.bottom)?.visibility = View.GONE },
            fragment.dataProvider,
            { fragment.view?.findViewById<View>(R.id.bottom)?.visibility = View.VISIBLE }
        )
    }

    override fun onToolSelected(tool: Int) {
        when (tool) {
            ArticleToolsController.TOOL_FONT_SIZE -> TextOptionsSheet(fragment.requireContext()).show()
            ArticleToolsController.TOOL_SHARE -> currentArticle()?.let { article ->
                ShareHelper.share(fragment.requireActivity(), article.service ?: fragment.dataProvider.mService, article)
            }
            ArticleToolsController.TOOL_SAVE -> currentArticle()?.let { articleMenu.bookmark(it) }
        }
    }

    private fun currentArticle(): Article? {
        val list = fragment.recyclerView ?: return null
        if (list.layoutManager == null) return null
        return fragment.getArticleAt(fragment.layoutManager.findFirstVisibleItemPosition())
    }
}
