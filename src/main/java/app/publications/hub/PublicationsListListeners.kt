package app.publications.hub

import android.view.View
import app.filters.DisplayMode
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import com.evsanor.pressreader.android.publications.view.PublicationsToolbar
import hub.ViewType

/** The list page's listener of its list view (loads the list's titles once it is attached). */
typealias ListViewListener = PublicationsListViewCallback

/** The toolbar's back button: leaves the list page. */
class BackClickListener(private val fragment: PublicationsListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateBackOrFinish()
    }
}

/**
 * Display and filter changes of the details toolbar: the page shows the new display (grid or
 * list), and both changes go on to the toolbar's own listener.
 */
class DetailsListener(
    private val fragment: PublicationsListFragment,
    private val listener: PublicationsToolbar.Listener?
) : PublicationsListToolbar.DetailsListener {

    override fun onModeChanged(mode: DisplayMode) {
        fragment.setViewType(if (mode == DisplayMode.Grid) ViewType.Grid else ViewType.List)
        (listener as? PublicationsListToolbar.Listener)?.onModeChanged(mode)
    }

    override fun onFilterChanged(filter: NewspaperFilter) {
        (listener as? PublicationsListToolbar.Listener)?.onFilterChanged(filter)
    }
}

/** The search screen's pager listener: a page change selects its section in the view model. */
typealias SearchCallbackPageListener = TabPageChangeListener

/** The search screen's listener of the search field: typed text runs the searches. */
typealias SearchQueryListener = SearchCallback
