package app.tabs

import app.adapters.SearchPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pacificmagazines.newidea.R

/** Titles of the tabs of a pager; kind says which pager. */
class TabTitleStrategy(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // The search results pager: each tab is titled after its section.
            14 -> {
                val adapter = target as SearchPagerAdapter
                tab.setText(
                    when (adapter.sections.toList()[position]) {
                        SearchPagerAdapter.SearchSection.All -> R.string.search_results_tab_all
                        SearchPagerAdapter.SearchSection.Publications -> R.string.search_results_tab_publications
                        SearchPagerAdapter.SearchSection.Books -> R.string.search_results_tab_books
                        SearchPagerAdapter.SearchSection.Articles -> R.string.search_results_tab_articles
                        SearchPagerAdapter.SearchSection.Interests -> R.string.search_results_tab_interests
                    }
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
