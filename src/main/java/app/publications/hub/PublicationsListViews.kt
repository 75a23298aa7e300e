package app.publications.hub

import adapters.PublicationsAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.hub.FilterOptionsSource
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.model.RegionsInfo
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import com.evsanor.pressreader.android.publications.view.PublicationsListView
import navigation.ScreenSource

/** The list page's adapter of the list view, made (a grid of covers) on first use. */
private fun PublicationsListView.publicationsAdapter(): PublicationsAdapter {
    (itemsRecycler.adapter as? PublicationsAdapter)?.let { return it }
    val adapter = PublicationsAdapter.create(context, NewspaperFilter.Mode.All)
    itemsRecycler.layoutManager = GridLayoutManager(context, PublicationsListToolbar.columnCount)
    itemsRecycler.adapter = adapter
    return adapter
}

/**
 * Shows the titles of the list page; the list is described (for accessibility) by the filter's
 * title and the search text it was found with.
 */
fun PublicationsListView.setItems(items: List<*>, query: String?, title: String?) {
    publicationsAdapter().submitList(items.filterIsInstance<HubItemView>())
    contentDescription = if (query.isNullOrEmpty()) title else "$title: $query"
}

/** Whether the covers show their download control (the reader has issues of these titles). */
fun PublicationsListView.setHaveIssues(haveIssues: Boolean) {
    publicationsAdapter().haveIssues = haveIssues
}

/**
 * Shows a list page's filter in its toolbar (its title and sort). The filter's choices (countries,
 * categories, languages, regions, custom and book categories), the page's items and where the page
 * was opened from are what a toolbar with a filter menu offers; this toolbar has none yet, so they
 * are not shown.
 */
fun PublicationsListToolbar.bind(
    source: FilterOptionsSource?,
    filter: NewspaperFilter?,
    countries: List<*>?,
    categories: List<*>?,
    languages: List<*>?,
    regions: RegionsInfo?,
    items: List<*>?,
    screenSource: ScreenSource,
    customCategories: List<*>?,
    bookCategories: List<Any?>
) {
    if (filter != null) {
        applyFilter(filter)
    }
}
