/*
 * Shows an edition's articles as a vertical text list, with a bottom toolbar, an animated page
 * preview, a page-position label and translation loading state. onViewCreated binds the toolbar
 * views and their listeners, then attaches an ArticleFlowAdapter fed by dataProvider, which is
 * built from the library item id in args. Scrolling maps the top list item to an article through
 * getArticleAt, then drives updatePreview and updateCurrentPosition. updateAfterDataChange
 * switches between the placeholder and the list, sets loading and badge state, can jump to the
 * edition's current page and runs a pending reload. The lazy view properties call requireView, so
 * they must first be read after the view exists.
 */
package ralraro

import adapters.ArticleFlowAdapter
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articlemenu.FlowViewType
import articles.Article
import articles.ArticleContent
import articletools.ArticleToolsControllerBuilder
import app.auth2.LoadState
import app.autotranslate.ContentType
import blocks.ArticleCardBlock
import blocks.ArticleSpacerBlock
import blocks.CompositeArticlesBlock
import app.callbacks.DeferredRunnable
import app.callbacks.ShowOriginalAction
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.evsanor.pressreader.android.flow.base.FlowFragment
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment
import com.evsanor.pressreader.android.reading.nativeflow.TranslationBadgeView
import com.evsanor.pressreader.android.reading.nativeflow.views.AnimatedPagePreview
import com.pacificmagazines.newidea.R
import app.component2.AppContainer
import app.dialogs.TranslateLanguagePicker
import app.dispatch2.ClickHandler
import app.dispatch2.ListenClickListener
import extensions.installWindowInsetsListener
import app.feed.ArticleDataProvider
import feeditems.ArticleCardItem
import feeditems.BlockItem
import feeditems.CompositeItem
import homefeed2.ArticleLayoutStyle
import kotlin.jvm.internal.Ref
import app.presenters.ClickDispatcher
import navigation.ActivityTracker
import flow.FlowTitles.FlowTitle
import util.Density
import java.util.Locale

class RalraRoTextViewFragment : FlowFragment() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // After a configuration change, the badge and blocking state are recomputed from whether
        // the list holds only placeholder items.
        updateLoadingView(isPlaceholderOnly())
    }

    /**
     * Passed to the adapter and to the language picker so both know this is the text view.
     */
    override val viewType = FlowViewType.TextView


    /**
     * This is created on first use, which must come after onCreateView. The auto-translation mode
     * is set once at that point.
     */
    val translationBadgeView by lazy {
        (requireView().findViewById<TranslationBadgeView>(R.id.translation_badge_view)).apply {
            setMode(TranslationBadgeView.Mode.AUTO_TRANSLATION)
        }
    }


    /**
     * This is built on first use, from the More menu click or from the adapter's anchor callback.
     * SaveControllerCallback ties the controller back to this fragment.
     */
    val articleToolsController by lazy {
        ArticleToolsControllerBuilder(ActivityTracker.fromContext(context)).apply {
            callback = SaveControllerCallback(this@RalraRoTextViewFragment)
        }.build()
    }

    /**
     * The icon reflects whether the title found by the edition's cid is marked favorite. A missing
     * title shows the empty icon.
     */
    private val favoriteButton by lazy {
        (requireView().findViewById<View>(R.id.tools_favorite) as ImageView).apply {
            val favoriteBtn = this
            // A mutable holder for the found title, handed to FavoriteClickListener together with
            // the button.
            val page = Ref.ObjectRef<Any?>()
            val u = loadFavorite(this@RalraRoTextViewFragment)
            favoriteBtn.setImageResource(
                if (u != null && u.isFavorite) R.drawable.ic_favorite_white
                else R.drawable.ic_favorite_empty_white
            )
            page.element = u
            favoriteBtn.setOnClickListener(FavoriteClickListener(
                page,
                this@RalraRoTextViewFragment,
                favoriteBtn,
                0
            ))
        }
    }

    /**
     * Giving the overlay a click listener makes it clickable, so while it is visible it takes the
     * taps instead of the list below it.
     */
    private val loadingBlockingView by lazy {
        requireView().findViewById<View>(R.id.flLoading).apply {
            setOnClickListener(EmptyClickListener.INSTANCE)
        }
    }

    private val listenButton by lazy {
        requireView().findViewById<View>(R.id.iv_tools_listen).apply {
            val tag = this
            tag.setOnClickListener(ListenClickListener(this@RalraRoTextViewFragment, 8))
        }
    }

    /**
     * The library item is looked up by the id stored in args under my_library_item_id. The service
     * is resolved by that item's serviceName and stays null when no item is found.
     */
    val dataProvider: ArticleDataProvider by lazy {
        val editionDetails = loadLibraryItem(this)
        val serviceName = if (editionDetails != null) {
            AppContainer.getInstance().serviceManager.getService(editionDetails.serviceName)
        } else null

        ArticleDataProvider(
            serviceName,
            loadLibraryItem(this)!!
        )
    }

    /**
     * The preview renders through pdfDocumentController. Tapping it opens the article at the top
     * of the list (mode 1).
     */
    private val animatedPagePreview by lazy {
        (requireView().findViewById<AnimatedPagePreview>(R.id.page_preview)).apply {
            setPdfDocumentController(pdfDocumentController)
            setOnClickListener(RalraRoClickListener(this@RalraRoTextViewFragment, 1))
        }
    }

    private fun loadLibraryItem(m: RalraRoTextViewFragment) = AppContainer.getInstance().myLibraryCatalog.getItem(
        m.args.getLong("my_library_item_id")
    )

    /**
     * Finds the title by the edition's cid with a null first argument, so reading this also builds
     * dataProvider.
     */
    private fun loadFavorite(m: RalraRoTextViewFragment) =
        AppContainer.getInstance().titleCatalog.findTitle(null, m.dataProvider.edition.cid)

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        // These lateinit views are assigned here, and any read before this point throws.
        bottomToolbar = view.findViewById(R.id.bottom)
        logoImageView = view.findViewById(R.id.toolbar_spinner_masthead)
        toolbarTextView = view.findViewById(R.id.toolbar_spinner)
        toolbarCurrentPosition = view.findViewById(R.id.title_current_position)
        categoryHeaderHolder = view.findViewById(R.id.category_header_holder)
        collapsingToolbarLayout =
            view.findViewById(R.id.article_flow_collapsing_toolbar_layout)

        tocButton = view.findViewById<ImageView>(R.id.toolbar_toc).also {
            it.setOnClickListener(ClickDispatcher(this, 4))
        }

        initToolbar()

        headerView.visibility = View.GONE
        categoryHeaderHolder.visibility = View.VISIBLE
        tocButton.visibility = View.VISIBLE
        footerView.visibility = View.GONE

        listenButton.visibility = if (isListenEnabled()) View.VISIBLE else View.GONE
        // Favorites are only offered when no services are registered
        favoriteButton.visibility = if (appConfig.reading.favoritesEnabled && AppContainer.getInstance().serviceManager.services.isEmpty()) View.VISIBLE else View.GONE
        installWindowInsetsListener(view.findViewById<View>(R.id.root))
        view.findViewById<View>(R.id.toolbar_extender).visibility = View.GONE

        // When the masthead image exists it replaces the text title in the toolbar.
        if (dataProvider.edition.mastheadFile.exists()) {
            logoImageView.setImageBitmap(
                BitmapFactory.decodeFile(dataProvider.issueInfo.edition.mastheadFile.absolutePath)
            )
            logoImageView.visibility = View.VISIBLE
            toolbarTextView.visibility = View.GONE
        } else {
            logoImageView.visibility = View.GONE
            toolbarTextView.text = dataProvider.issueInfo.edition.title
            toolbarTextView.visibility = View.VISIBLE
        }

        val n = bottomToolbar.findViewById<View?>(R.id.tools_more)
        val view2 = bottomToolbar.findViewById<View?>(R.id.iv_tools_font)
        val view3 = bottomToolbar.findViewById<View?>(R.id.tools_translate)
        // `== true` counts a missing TEXT_VIEW entry as disabled. The translate button also
        // requires the edition to allow translation.
        val zTextView = !dataProvider.edition.translationDisabled &&
            AppContainer.getInstance().autoTranslation.repository.typeEnabled[ContentType.TEXT_VIEW] == true
        // Large screens get a direct font button. Other screens get the More button, whose menu
        // includes font size.
        n?.visibility = if (!Density.isLargeScreen()) View.VISIBLE else View.GONE
        view2?.visibility = if (Density.isLargeScreen()) View.VISIBLE else View.GONE
        view3?.visibility = if (zTextView) View.VISIBLE else View.GONE

        view2?.setOnClickListener(ClickHandler(view, 9))
        view3?.setOnClickListener { showInfoDialog() }
        n?.setOnClickListener(RalraRoClickListener(this, 0))

        collapsingToolbarLayout.contentScrim = null
        collapsingToolbarLayout.statusBarScrim = null


        // The first callback opens a tapped article through the router, and the second sets the
        // tapped view as the tools menu anchor.
        adapter = ArticleFlowAdapter(dataProvider, ArticleLayoutStyle(), feedListener, pdfDocumentController, feedOptions, viewType,
            true, { article ->
                (routerFragment as? FlowRouterFragment)?.openArticle(article, false, false)
            }, {
                articleToolsController.setAnchorView(it)
            }, null)
        // once the issue's articles are in, the list goes to the article on the edition's current page
        requireAdapter().onLoaded = DeferredRunnable(this, 3)
        val d1 = recyclerView
        // With no RecyclerView, the adapter is never attached and no scroll tracking is set up.
        if (d1 != null) {
            d1.setAdapter(requireAdapter())
            d1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This starts at 0, so while the top item stays at position 0 no update happens.
                var previousPosition = 0
                // Each scroll state change compares the first visible position with the last one
                // handled. Moving from 3 to 5 gives updatePreview a delta of 2, and moving from 5
                // to 3 gives -2. If no article resolves, previousPosition is left unchanged.
                override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                    val d1 = this@RalraRoTextViewFragment.recyclerView
                    val linearLayoutManager = d1?.getLayoutManager() as LinearLayoutManager
                    val c1 = linearLayoutManager.findFirstVisibleItemPosition()
                    val m = this@RalraRoTextViewFragment
                    val article = m.getArticleAt(c1) ?: return
                    val a1 = previousPosition
                    if (a1 != c1) {
                        this@RalraRoTextViewFragment.updatePreview(c1 - a1, article)
                        this@RalraRoTextViewFragment.updateCurrentPosition(article)
                        previousPosition = c1
                    }
                }
            })
            d1.setPadding(
                d1.paddingLeft,
                d1.paddingTop,
                d1.paddingRight,
                view.context.resources
                    .getDimensionPixelOffset(R.dimen.text_view_feed_padding_bottom)
            )
        }
    }

    /**
     * Only indices from 0 to size-1 are read. A composite item yields its first article. A spacer
     * defers to the next index, so a run of spacers walks forward until an article is found or the
     * end returns null.
     */
    fun getArticleAt(i: Int): Article? {
        if (requireAdapter().items.size > i && i >= 0) {
            val h = requireAdapter().items[i] as BlockItem?
            when (h) {
                is ArticleCardItem -> return (h.block as ArticleCardBlock).article

                is CompositeItem -> return (h.block as CompositeArticlesBlock).articles.first().article
                null -> {}
                else -> {
                    val a1 = h.block
                    // A spacer has no article of its own, so the next item is used
                    if (a1 is ArticleSpacerBlock) return getArticleAt(i + 1)
                    if (a1 is ArticleCardBlock) return a1.article
                }
            }
        }
        return null
    }

     /**
      * Returns true for an empty adapter, or when every item's view type is 12 or 6. Any other
      * type returns false at once.
      */
     fun isPlaceholderOnly(): Boolean {
            val itemCount = requireAdapter().itemCount
            if (itemCount == 0) {
                return true
            } else {
                for (i in 0 until itemCount) {
                    val itemViewType = requireAdapter().getItemViewType(i)
                    if (itemViewType != 12 && itemViewType != 6) {
                        return false
                    }
                }
            }
            return true
        }

     /**
      * When z1 is true and a loaded article lies on the edition's current page, the list scrolls
      * to that article and the preview and position label are updated.
      */
     fun updateAfterDataChange(z1: Boolean) {
            val s0 = isPlaceholderOnly()
            requireView().findViewById<TextView>(R.id.tv_empty_data_placeholder).apply {
                setText(R.string.newsfeed_recommended_card_halfempty)
                visibility = if (s0) View.VISIBLE else View.GONE
            }
            recyclerView?.setVisibility(if (!s0) View.VISIBLE else View.GONE)
            updateLoadingView(s0)
            val g1 = dataProvider.loadedArticles
            // The article on the edition's current page
            val next: Article? = g1.firstOrNull { it.page.number == dataProvider.edition.currentPage }
            if (next != null && z1) {
                val d2 = recyclerView
                val n = d2?.getLayoutManager() as LinearLayoutManager
                // Offset 0 puts the article at the top of the list. Delta 0 shows the preview with
                // both direction flags false.
                n.scrollToPositionWithOffset(requireAdapter().indexOf(next), 0)
                updatePreview(0, next)
                updateCurrentPosition(next)
            }
            val j0 = dataProvider
            // The reload flag is read and cleared only when real content is shown, so each pending
            // reload runs once. While only placeholders show, the flag stays set for a later call.
            if (!s0) {
                val k1 = j0.reloadPending
                j0.reloadPending = false
                if (k1) {
                    reloadArticles(DeferredRunnable(this, 3))
                }
            }
        }

    /**
     * Empties the list and installs the callback to run once loading finishes. A selected
     * translation shows the Loading state, with the blocking overlay and badge; otherwise the
     * state is Idle.
     */
    fun reloadArticles(n1: Runnable) {
        requireAdapter().clear()
        val l = requireAdapter()
        l.onLoaded = n1
        l.setLoading(true)
        if (dataProvider.selectedTranslation != null) {
            updateLoadingState(LoadState.Loading(), null)
        } else {
            updateLoadingState(LoadState.Idle(), null)
        }
    }

    fun showInfoDialog() {
        val b = dataProvider.selectedTranslation
        val b1 = dataProvider.originalLanguage
        // The extra "show original" entry appears only when a translation other than the original
        // language is selected. Its label is the original language's name followed by the
        // show_original text in parentheses.
        val b3 = if (b == null || b == b1) null else String.format(
            " (%s)", getString(R.string.show_original)
        ).let { s ->
            FlowTitle(b1!!.code, b1.name + s, arrayOf())
        }
        val n = TranslateLanguagePicker(context, b3).apply {
            themeResId = R.style.Theme_Pressreader_Info_Dialog_Alert
            viewType = this@RalraRoTextViewFragment.viewType
            edition = dataProvider.edition
            // A selection is handed to ShowOriginalAction together with the original language.
            onLanguageSelected = ShowOriginalAction(this@RalraRoTextViewFragment, b1, 6)
        }
        n.show()
    }

    /**
     * i is the change in top position. Articles without content are skipped. i=2 passes
     * forward=true and changed=true, i=-2 passes false and true, and i=0 passes false and false.
     */
    fun updatePreview(i: Int, a: Article) {
        val f1: ArticleContent = a.content ?: return
        val z1 = i > 0
        val z2 = i == 0

        animatedPagePreview.showPage(
            a, f1.getPagePreview(AppContainer.getInstance()
                .serviceManager
                .getService(a.content?.edition?.serviceName), a.page.number), z1, !z2
        )
    }

     /**
      * The overlay shows only for Loading. The badge becomes clickable only when the config allows
      * it, the state is Error and a title is given. Otherwise its listener is removed so an old
      * one does not stay.
      */
     fun updateLoadingState(s0: LoadState<Boolean>, b: FlowTitle?) {
        loadingBlockingView.apply {
            visibility = if (s0 is LoadState.Loading<*>) View.VISIBLE else View.GONE
        }
        translationBadgeView.updateState(s0)
        if (appConfig.translation.badgeClickable && s0 is LoadState.Error<*> && b != null) {
            translationBadgeView.setOnClickListener { showInfoDialog() }
        } else {
            translationBadgeView.setOnClickListener(null)
        }
    }

    fun updateCurrentPosition(a: Article) {
        val i = dataProvider.edition
        val s =
            i.formatDate(resources.getString(R.string.date_format_1), Locale.getDefault())
        // With page info, the label is the date, a middle dot, then title_page filled with the
        // article's page number and the edition's page count. Without page info, only the date is
        // shown.
        i.pagesInfo?.let {
            val string = getString(R.string.title_page)
            val string2 = String.format(string, a.page.number, i.pageCount)

            toolbarCurrentPosition.text = java.lang.String.format("%s \u00b7 %s", s, string2)
        } ?: kotlin.run {
            toolbarCurrentPosition.text = s
        }
        toolbarCurrentPosition.visibility = View.VISIBLE
    }

    /**
     * All seven are assigned in onViewCreated.
     */
    private lateinit var bottomToolbar: FrameLayout
    private lateinit var logoImageView: ImageView
    private lateinit var toolbarTextView: TextView
    private lateinit var toolbarCurrentPosition: TextView
    private lateinit var categoryHeaderHolder: View
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var tocButton: ImageView


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return layoutInflater
            .inflate(
                R.layout.article_flow_text_view_fragment,
                viewGroup,
                false
            )
    }

     /**
      * Idle is used when the selected translation equals the original language or no translation
      * is selected. It is also used when z1 reports only placeholders. Error with the selected
      * translation is used only when a different translation is selected and content is present.
      */
     fun updateLoadingView(z1: Boolean) {
        val b = dataProvider.selectedTranslation
        if (b == dataProvider.originalLanguage) {
            updateLoadingState(LoadState.Idle(), null)
        } else if (b == null || z1) {
            updateLoadingState(LoadState.Idle(), null)
        } else {
            updateLoadingState(LoadState.Error(true, false), b)
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
