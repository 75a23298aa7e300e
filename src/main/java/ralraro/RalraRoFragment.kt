package ralraro

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import articles.Article

/**
 * A reading list of articles (bookmarks): the list view, its [RalraRoViewModel], and the moves the
 * list's events ask for (scroll to a bookmark, show or hide the list).
 */
open class RalraRoFragment : Fragment() {
    var recyclerView: RecyclerView? = null

    fun requireViewModel(): RalraRoViewModel = ViewModelProvider(this)[RalraRoViewModel::class.java]

    /**
     * Scrolls the list to the article of the bookmark at that position. False when there is no
     * such bookmark or its article is not in the list, so the caller opens the article instead.
     */
    fun scrollToBookmark(bookmarks: List<Article>, position: Int): Boolean {
        val bookmark = bookmarks.getOrNull(position) ?: return false
        val index = requireViewModel().dataProvider.getItems().indexOfFirst { it.getArticle()?.id == bookmark.id }
        val list = recyclerView
        if (index < 0 || list == null) return false
        list.scrollToPosition(index)
        return true
    }

    /** Shows the list while it holds blocks and hides it when it is empty. */
    fun updateState() {
        val empty = requireViewModel().dataProvider.getItems().isEmpty()
        recyclerView?.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
