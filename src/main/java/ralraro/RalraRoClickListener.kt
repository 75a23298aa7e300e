/*
 * Routes clicks from two controls of RalraRoTextViewFragment by mode. Mode 0 configures and shows
 * the fragment's article tools menu, and any other mode opens the first visible article in the
 * list through the router fragment.
 */
package ralraro

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment

class RalraRoClickListener(val owner: RalraRoTextViewFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode) {
            // "More" button: opens the article tools menu anchored to the button
            0 -> {
                val c = owner
                val location = IntArray(2)
                // The compact flag is read once so the menu options and the show call use the same
                // value.
                val o = c.appConfig.reading.compactMenu
                v.getLocationOnScreen(location)
                val value = c.articleToolsController
                value.setAnchorView(v)
                value.options.showSave = false
                value.options.showShare = false
                value.options.showFontSize = true
                value.options.compactMenu = o
                value.show(o)
            }
            // Page preview: opens the article that is currently on top of the list
            else -> {
                val c = owner
                val d = c.recyclerView
                // This expects the list to exist and to use a LinearLayoutManager, or the cast
                // fails.
                val linearLayoutManager = d?.getLayoutManager() as LinearLayoutManager
                val c1 = linearLayoutManager.findFirstVisibleItemPosition()
                // getArticleAt returns null for a position outside the items, for example -1 on an
                // empty list, and then nothing opens.
                val article = c.getArticleAt(c1)
                if (article != null) {
                    (c.routerFragment as? FlowRouterFragment)?.openArticle(article, false, false)
                }
                return
            }
        }
    }
}
