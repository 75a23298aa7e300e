/*
 * Pager adapter that gives each search-result section its own full-size page: all results,
 * publications, books, articles and interests. The constructor flags choose which sections exist,
 * with articles always included. The TreeSet keeps the sections in enum declaration order, so each
 * page position maps to one section, and that section's ordinal serves as the view type.
 * onCreateViewHolder builds the matching SearchResults view, and onBindViewHolder connects it to
 * the shared SearchViewModel2 and lifecycle owner. The init block also observes each shown
 * section's result and passes it to updateSection with that section.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.books.BookDataSource
import app.dispatch.IssueRepository
import app.hub.SearchViewModel2
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView
import com.evsanor.pressreader.android.publications.view.SearchResultsBooksView
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView
import com.pacificmagazines.newidea.R
import extensions.doOnReady
import java.lang.ref.WeakReference
import java.util.TreeSet
import logging.Log2
import navigation.NavigationListener

class SearchPagerAdapter(
    private val navigationListener: NavigationListener,
    private val routerFragment: RouterFragment,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SearchViewModel2,
    private val searchPagerSeeAllListener: SeeAllListener,
    showAll: Boolean,
    showPublications: Boolean,
    showInterests: Boolean,
    showBooks: Boolean,
    private val booksFilter: IssueRepository,
    private val imageLoader: BookDataSource
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class SearchSection {
        All,
        Publications,
        Books,
        Articles,
        Interests
    }

    /**
     * The page count is the number of sections chosen in init.
     */
    override fun getItemCount() = sections.size

    override fun getItemViewType(position: Int): Int {
        // The set is copied to a list on every call. With showAll off and publications, interests
        // and books on, the order is Publications, Books, Articles, Interests, so position 1 gives
        // Books with ordinal 2.
        return sections.toList()[position].ordinal
    }

    /**
     * Sorted by the enum's natural order rather than insertion order, which is why Books comes
     * before Articles even though it is added last.
     */
    @JvmField val sections = TreeSet<SearchSection>()

    private val ready = true

    /**
     * Runs after the sections initializer only because it comes later in the class body; placed
     * above that declaration, it would touch an uninitialized set.
     */
    init {
        if (showAll) {
            sections += SearchSection.All
        }
        if (showPublications) {
            sections += SearchSection.Publications
        }
        sections += SearchSection.Articles
        if (showInterests) {
            sections += SearchSection.Interests
        }
        if (showBooks) {
            sections += SearchSection.Books
        }

        // Articles results are always observed. The other results are observed only when their
        // section was enabled, so disabled sections get no updates.
        viewModel.articlesResult.observe(lifecycleOwner) { updateSection(it, SearchSection.Articles) }
        if (showPublications) {
            viewModel.publicationsResult.observe(lifecycleOwner) { updateSection(it, SearchSection.Publications) }
        }
        if (showInterests) {
            viewModel.sectionsResult.observe(lifecycleOwner) { updateSection(it, SearchSection.Interests) }
        }
        if (showBooks) {
            viewModel.booksResult.observe(lifecycleOwner) { updateSection(it, SearchSection.Books) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal from getItemViewType, so it is compared against each section's
        // ordinal.
        val view: View = when {
            viewType == SearchSection.Publications.ordinal -> {
                // navigationListener is cast to Context for the publications and books pages, so
                // it must be a Context, or creation throws ClassCastException.
                SearchResultsPublicationsView(navigationListener as Context).also {
                    it.bottomOffset = it.context.resources.getDimensionPixelOffset(R.dimen.footer_button_container_height)
                }
            }
            viewType == SearchSection.All.ordinal -> {
                // All and Articles share SearchResultsArticlesView and differ only in
                // isShowingAllResults.
                SearchResultsArticlesView(navigationListener).also {
                    it.isShowingAllResults = true
                    it.currentRouterFragment = routerFragment
                }
            }
            viewType == SearchSection.Articles.ordinal -> {
                SearchResultsArticlesView(navigationListener).also {
                    it.isShowingAllResults = false
                    it.currentRouterFragment = routerFragment
                }
            }
            viewType == SearchSection.Interests.ordinal -> {
                SearchResultsInterestsView(navigationListener)
            }
            viewType == SearchSection.Books.ordinal -> {
                SearchResultsBooksView(navigationListener as Context, booksFilter, imageLoader).also {
                    it.topOffset = it.context.resources.getDimensionPixelOffset(R.dimen.publications_start_section_spacing)
                    it.bottomOffset = it.context.resources.getDimensionPixelOffset(R.dimen.footer_button_container_height)
                }
            }
            else -> {
                // An unknown type logs an error and falls back to a blank View so the pager still
                // gets a holder; binding that view then logs a second error.
                Log2.tag("SearchPagerAdapter")
                Log2.error("Create unknown view type: $viewType")
                View(parent.context)
            }
        }

        // Every page fills the pager in both directions.
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        return SearchPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // The binding is chosen from the view's class, not from the position.
        when (view) {
            is SearchResultsPublicationsView -> {
                // The view holds the view model only through a WeakReference.
                view.viewModelRef = WeakReference(viewModel)
                // Fails early when the items recycler is not initialized yet
                view.itemsRecycler.adapter
                view.doOnReady { view.observeResults(lifecycleOwner, viewModel) }
            }
            is SearchResultsArticlesView -> {
                // Articles views, used for both All and Articles, also receive the see-all
                // listener.
                view.bind(lifecycleOwner, viewModel, searchPagerSeeAllListener)
            }
            is SearchResultsInterestsView -> {
                // Interests views get no view model reference and only start observing once ready.
                view.doOnReady { view.observeResults(lifecycleOwner, viewModel) }
            }
            is SearchResultsBooksView -> {
                view.viewModelRef = WeakReference(viewModel)
                // Fails early when the items recycler is not initialized yet
                view.itemsRecycler.adapter
                view.doOnReady { view.observeResults(lifecycleOwner, viewModel) }
            }
            else -> {
                Log2.tag("SearchPagerAdapter")
                Log2.error("Bind unknown view type: ${view.javaClass.simpleName}")
            }
        }
    }

    class SearchPagerViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /** The items a section's search found (the books, for example) show or hide its page. */
    fun setSectionItems(items: List<*>?, section: SearchSection) {
        updateSection(items, section)
    }

    /**
     * Receives each observed result list together with the section it belongs to.
     */
    fun updateSection(result: List<*>?, section: SearchSection) {
        if (!ready) {
            if (result == null || result.isEmpty()) {
                if (viewModel.dialogEvents.value != section) {
                    val index = sections.indexOf(section)
                    if (index >= 0) {
                        sections.remove(section)
                        notifyItemRemoved(index)
                    }
                }
            } else {
                if (!sections.contains(section)) {
                    sections.add(section)
                    notifyItemInserted(sections.indexOf(section))
                }
            }
        }
    }
}
