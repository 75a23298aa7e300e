package app.adapters

import app.auth2.LoadState
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult

/** The sections of the search pager, under the name the search screen imports. */
typealias SearchSection = SearchPagerAdapter.SearchSection

/**
 * Hands a section's load state to [SearchPagerAdapter.updateSection] as the list it holds: the
 * articles of an articles result, the newspapers of a publications result, or the list itself.
 * A state without data counts as no results.
 */
fun SearchPagerAdapter.updateSection(result: LoadState<*>?, section: SearchSection) {
    val items: List<*>? = when (val data = result?.data) {
        is ArticlesSearchResult -> data.items
        is PublicationsSearchResult -> data.newspapers?.data
        is List<*> -> data
        else -> null
    }
    updateSection(items, section)
}
