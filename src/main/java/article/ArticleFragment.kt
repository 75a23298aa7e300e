/*
 * Shows articles one per page in a ViewPager2, with previous and next buttons, a page preview, a
 * tools block, a bottom banner and translation hooks. onAttach fills the injected services and
 * copies the caller-set article, dataSource and pdfController into the fragment-scoped
 * ArticleViewModel. onBindingCreated then builds the menu presenter, the adapter and the page
 * callback, and collects the view model's state and events while the view is started. Each Loaded
 * state refills the adapter through updateArticleList, which moves the pager to
 * viewModel.currentIndex; each page selection updates currentIndex, then onPageSelected refreshes
 * the preview, the buttons, analytics and the tools. reversedOrder, read from the article's page
 * store, swaps what the buttons do and which of them are enabled.
 */
package article

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evsanor.pressreader.android.databinding.ArticleContentBinding
import com.evsanor.pressreader.android.databinding.FragmentArticleviewBinding
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock
import kotlinx.coroutines.launch
import ads.AdItem as Ad
import ads.BannerPlacement as AdsPlacement
import ads.AdPosition as AdsPosition
import ads.AdsRepository
import advertising.AdvertisementFramework
import app.analytics.firebase.AnalyticsTracker
import app.App
import app.articlemenu.TranslationTarget
import ralraro.ViewMode
import app.base.ViewBindingFragment as BaseFragment
import app.feed.ArticleDataProvider
import app.feed.StaticArticlesFeed as ArticleListDataSource
import datasource.Cached
import app.feed.CollectionFeed as CollectionDataSource
import app.feed.PagedArticlesProvider as DataSource
import app.feed.FeedProviderFactory
import app.readingdata.ReadingEvent
import di.ArticleComponent
import di.DaggerArticleComponent
import util.Density as DisplayUtils
import articles.Article
import navigation.Navigator
import pdf.PdfController as PdfDocumentController
import app.autotranslate.AutoTranslationRepository
import app.rx.RxUtils
import app.auth2.NetworkUtils
import sharing.ShareHelper
import translation.TranslationManager
import ui.applySystemWindowsInsetsAsPadding
import utils.hide
import utils.show

class ArticleFragment : BaseFragment(), TranslationTarget {

    /**
     * Set in onAttach, and it must be set before viewModel is first read, because the lazy
     * viewModels delegate asks this factory when it is first used.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * This and the next two fields are filled in onAttach; reading them earlier throws, as they
     * are lateinit.
     */
    lateinit var advertisementFramework: AdvertisementFramework

    lateinit var adsRepository: AdsRepository

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Created in onBindingCreated; every tools-block callback and each page view's listener goes
     * through it, and each is skipped while it is null.
     */
    @JvmField
    var presenter : ArticleMenu? = null

    /**
     * Set by the caller before attach; onAttach copies it into the view model only when it is
     * non-null.
     */
    @JvmField
    var article : Article? = null

    /** The feed section the article was opened from. */
    @JvmField
    var sectionCallback : callbacks.SectionCallback? = null

    /**
     * When set, onAttach prefers this provider over FeedProviderFactory.current.
     */
    @JvmField
    var dataSource : DataSource? = null

    /** Hears the article action button; the click is ignored while none is set. */
    @JvmField
    var actionListener : articleactions.ArticleActionListener? = null

    /**
     * Copied into viewModel.pdfController in onAttach; the page preview and each
     * ArticleDetailsView read it from there.
     */
    @JvmField
    var pdfController: PdfDocumentController? = null

    /**
     * When true, updateArticleList fills the pager with only the current article instead of the
     * whole list.
     */
    private var singleArticleMode : Boolean = false

    /**
     * True when the current article's page store runs right to left; it flips the button offsets
     * and which button's enabled state comes from hasNext or hasPrevious.
     */
    private var reversedOrder : Boolean = false

    /**
     * The view of the selected page, found by its article-key tag after each selection; it is null
     * until then, so the translation calls do nothing before the first page is selected.
     */
    private var articleDetailsView: ArticleDetailsView? = null

    /**
     * The hashtag of a non-system collection, or null; each page view gets it when it is created.
     */
    private var explicitHashtag: String? = null
    /**
     * Holds the opened article's id; it is written in onBindingCreated.
     */
    private var contentIdentifier: String? = null
    /**
     * Set to true in onBindingCreated and passed to the tools block on every bind.
     */
    private var hasSource = false

    /**
     * Starts true so the first selection is reported as "navigate"; onNavigate sets it again, and
     * the posted block in onPageSelected clears it, so other selections count as "swipe".
     */
    private var isNavigatingByButton : Boolean = true

    /**
     * Scoped to this fragment through ownerProducer, so the view model lives as long as the
     * fragment and not the activity.
     */
    val viewModel: ArticleViewModel by viewModels(ownerProducer = { this }) { viewModelProvider }

    /**
     * Gives the saved auto-translation language pairs that onBindViewHolder uses to open articles
     * already translated.
     */
    private val eventTracker : AutoTranslationRepository = App.get().serviceLocator.autoTranslationRepository

    /**
     * Hands the base class the inflater for the article view binding; onBindingCreated receives
     * what it inflates.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleviewBinding {
        return FragmentArticleviewBinding::inflate
    }

    /**
     * Without an article in the view model the fragment just goes back and sets up nothing, so
     * later code may assume viewModel.article is present.
     */
    override fun onBindingCreated(binding: ViewBinding) {
        val nativeFlowArticleBinding = binding as FragmentArticleviewBinding
        if (viewModel.article == null) {
            routerFragment?.back()
            return
        }
        nativeFlowArticleBinding.articleContent.root.applySystemWindowsInsetsAsPadding()

        nativeFlowArticleBinding.root.setOnClickListener { routerFragment?.back() }

        // In newspaper mode the root does not fit system windows; otherwise, or when there are no
        // arguments, it does.
        nativeFlowArticleBinding.root.fitsSystemWindows = !(arguments?.getBoolean(ARG_NEWSPAPER_MODE, false) ?: false)

        // The lambdas let the menu go back, hide the bottom toolbar and show it again, and the
        // presenter starts on the current article.
        presenter = ArticleMenu(
            this,
            { routerFragment?.back() },
            { nativeFlowArticleBinding.articleContent.bottomToolbar.hide() },
            viewModel.provider,
            { nativeFlowArticleBinding.articleContent.bottomToolbar.show() }
        ).apply {
            setArticle(viewModel.currentArticle)
        }

        // With right-to-left pages the next button steps back one item and previous steps forward,
        // so on screen they still follow the page order.
        nativeFlowArticleBinding.articleContent.bNext.setOnClickListener { onNavigate(if (reversedOrder) -1 else 1) }
        nativeFlowArticleBinding.articleContent.bPrevious.setOnClickListener { onNavigate(if (reversedOrder) 1 else -1) }

        (adsRepository.getAd(AdsPlacement.ARTICLE, AdsPosition.BOTTOM) as Ad.Banner?)
            ?.let {
                // The banner goes in the bottom holder only when the repository returns one; the
                // callback passed to the ad view hides that holder.
                nativeFlowArticleBinding.articleContent.bannerHolderBottom.addView(
                    advertisementFramework.createAdView(
                        requireContext(),
                        it,
                        { nativeFlowArticleBinding.articleContent.bannerHolderBottom.hide() }
                    )
                )
            }

        // A Cached provider is unwrapped so that the check below sees the real feed type.
        val docProvider = viewModel.provider.let {
            if (it is Cached) it.provider else it
        }

        // Only a collection feed has a collection; any other provider leaves explicitHashtag null.
        val collection = (docProvider as? CollectionDataSource)?.collection

        // This must run before the adapter is attached below, because onCreateViewHolder passes
        // explicitHashtag to each view it creates.
        explicitHashtag = if (collection != null && !collection.isSystem()) {
            collection.hashtag
        } else null

        hasSource = true
        val content = contentBinding()
        contentIdentifier = viewModel.currentArticle.articleId
        // When the article has no page store, the order counts as left to right.
        reversedOrder = viewModel.currentArticle.pageStore?.isRightToLeft() ?: false
        content.pagePreview.setPdfDocumentController(viewModel.pdfController)

        content.viewPager.adapter = ArticlePagerAdapter()
        // previous is read before currentIndex is overwritten, so onPageSelected receives both the
        // old and the new position.
        content.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val previous = viewModel.currentIndex
                viewModel.currentIndex = position
                this@ArticleFragment.onPageSelected(position, previous)
            }
        })

        // Recorded each time the view is created, for the article current at that moment.
        analyticsTracker.trackArticleOpened(requireActivity(), viewModel.currentArticle)

        val stateOwner = viewLifecycleOwner
        // repeatOnLifecycle collects only while the view is started and restarts the collection
        // when it starts again; states other than Loaded are ignored.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state is ArticlesState.Loaded) {
                        updateArticleList(state.articles)
                    }
                }
            }
        }

        val eventsOwner = viewLifecycleOwner
        // Any event from the view model, whatever its value, brings back the toolbars and hides
        // the ad and progress views.
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { showArticleChrome() }
            }
        }
    }

    /**
     * Uses requireBinding, so it only works while the view exists.
     */
    fun contentBinding(): ArticleContentBinding = (requireBinding() as FragmentArticleviewBinding).articleContent

    /**
     * Called from the pager callback once currentIndex already holds position; previous is the
     * index before it.
     */
    fun onPageSelected(position: Int, previous: Int) {
        // the reading of this page's article starts; the one before is recorded in the statistics
        viewModel.readingSession.beginEvent(ReadingEvent())
        viewModel.readingSession.resetStart()
        val content = contentBinding()
        // diff is positive when moving back: from 3 to 4 gives -1, from 4 to 3 gives 1, and it is
        // 0 when the same page is selected again.
        val diff = previous - position
        val source = if (isNavigatingByButton) "navigate" else "swipe"
        val articleContent = viewModel.currentArticle.content
        // A bottom toolbar moved down (translationY above 0) counts as hidden.
        val isToolbarHidden = contentBinding().bottomToolbar.translationY > 0f

        if (articleContent != null) {
            // When offline in TopNews or TextView mode, the preview is hidden instead of being
            // shown.
            val isMultiMode = !NetworkUtils.isConnected() &&
                mode in arrayOf(
                    ViewMode.TopNews,
                    ViewMode.TextView
                )
            if (!isMultiMode) {
                val isControlsHidden = contentBinding().pagePreview.visibility == View.GONE || isToolbarHidden
                // The animated change is skipped when the page did not change or the controls are
                // already hidden.
                val scrollToTopAnimation = diff == 0 || isControlsHidden
                viewModel.service?.let {
                    // The preview needs both a service and a page number; if either is missing,
                    // the preview is left as it is.
                    if (viewModel.currentArticle.page != null) {
                        contentBinding().pagePreview.show(
                            viewModel.currentArticle,
                            articleContent.getPagePreview(it, viewModel.currentArticle.page!!.number),
                            diff > 0,
                            !scrollToTopAnimation
                        )
                    }
                }
            } else {
                contentBinding().pagePreview.animateVisibility(View.GONE, 500, 1f, 0f)
            }
        } else {
            // An article with no content has nothing to preview, so the preview is hidden.
            contentBinding().pagePreview.animateVisibility(View.GONE, 500, 1f, 0f)
        }

        updateNavigationButtons()

        // Posted so that the pager has laid out the page before it is looked up by the tag set in
        // onBindViewHolder; the source is captured before the flag is cleared.
        content.viewPager.post {
            articleDetailsView = content.viewPager.findViewWithTag<ArticleDetailsView>(viewModel.currentArticle.key)
            analyticsTracker.trackArticleNavigation(viewModel.currentArticle, source, previous, position)
            isNavigatingByButton = false
        }

        // Rebound on every selection, and each callback reads viewModel.currentArticle when
        // clicked, so the tools always act on the page shown.
        content.articleToolsBlock.bind(
            viewModel.currentArticle, hasSource, object : ArticleToolsBlock.ToolsListener {
                override fun onListen(anchor: View) {
                    presenter?.listen(
                        viewModel.currentArticle,
                        anchor.x.toInt(),
                        anchor.y.toInt(),
                        anchor
                    )
                }

                override fun onBookmark() {
                    presenter?.bookmark(viewModel.currentArticle)
                }

                override fun onShare() {
                    ShareHelper.share(
                        Navigator.from(context),
                        viewModel.service, viewModel.currentArticle
                    )
                }

                override fun onFont() {
                    presenter?.showFontSettings(viewModel.currentArticle)
                }

                override fun onComment() {
                    presenter?.commentsController?.showComments(viewModel.currentArticle)
                }

                override fun onMenuClick(view: View) {
                    presenter?.showMenu(viewModel.currentArticle, view)
                }
            })
    }

    /**
     * Everything the view setup needs is filled here, before onBindingCreated runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must be a DaggerArticleComponent; the cast throws otherwise.
        val appComponent = ArticleComponent.Holder.instance.get() as DaggerArticleComponent
        viewModelProvider = appComponent.viewModelFactoryProvider.get()
        advertisementFramework = appComponent.coreComponent.advertisementFramework()
        adsRepository = appComponent.coreComponent.adsRepository()
        analyticsTracker = appComponent.coreComponent.analyticsTracker()

        article?.let { article ->
            viewModel.provider = dataSource ?: FeedProviderFactory.current
            if (viewModel.provider is ArticleDataProvider) {
                viewModel.provider = ArticleListDataSource(viewModel.loadedArticles, viewModel.provider.loadedData)
            }
            val serviceName = article.content?.edition?.serviceName
            // The service is looked up by the edition's service name, and the article's own
            // service is used when that lookup gives null.
            viewModel.service = viewModel.serviceManager.getService(serviceName) ?: article.service
            viewModel.article = article
            // indexOfFirst gives -1 when the article is not in loadedArticles; then
            // updateArticleList does not move the pager and both buttons are disabled.
            viewModel.currentIndex = viewModel.loadedArticles.indexOfFirst { it.articleId == article.articleId }
            viewModel.pdfController = pdfController
            // Each data change publishes the whole current loadedArticles list again as Loaded.
            viewModel.provider.onDataChanged = {
                viewModel.articles.value = ArticlesState.Loaded(viewModel.loadedArticles)
            }
            viewModel.articles.value = ArticlesState.Loaded(viewModel.loadedArticles)
        }

        // readTracked keeps this from being set up again on each attach; the observer sets it to
        // true, and it is added to viewModel.disposables.
        if (!viewModel.readTracked) {
            val disposables = viewModel.disposables
            val timer = ko.q_2(do_.a_2.a())
            val observer = jo.f_2 { viewModel.readTracked = true }
            timer.a(observer)
            RxUtils.addTo(disposables, observer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go on to the comments controller, when there is one.
        this.presenter?.commentsController?.resultHandler?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released with the fragment, not with the view.
        this.presenter?.release()
    }

    /** The pages run right to left, so the buttons step the other way. */
    val isReversed: Boolean
        get() = reversedOrder

    /** The pager's state, under the name the article event callback uses. */
    fun getViewState(): ArticleViewModel = viewModel

    /** Shows the list the state now holds again. */
    fun refreshView() {
        // When the state is not Loaded, the view model's loaded list is shown instead.
        updateArticleList((viewModel.state.value as? ArticlesState.Loaded)?.articles ?: viewModel.loadedArticles)
    }

    /** The name the button clicks use for [onNavigate]. */
    fun step(offset: Int) = onNavigate(offset)

    /**
     * The flag is set before moving, so the selection this causes is reported as "navigate"; the
     * move is animated.
     */
    fun onNavigate(offset: Int) {
        val pos = contentBinding().viewPager.currentItem
        isNavigatingByButton = true
        contentBinding().viewPager.setCurrentItem(pos +  offset, true)
    }


    /**
     * With reversed order each button takes the other one's test, matching the swapped offsets; a
     * disabled button is drawn at half alpha (0x7f) instead of full (0xff).
     */
    fun updateNavigationButtons() {
        contentBinding().bNext.also {
            val enabled = hasNext(viewModel.currentIndex).let { enabled ->
                if (reversedOrder) {
                    hasPrevious(viewModel.currentIndex)
                } else {
                    enabled
                }
            }
            it.isEnabled = enabled
            it.imageAlpha = if (enabled) 0xff else 0x7f
        }

        contentBinding().bPrevious.also {
            val enabled = hasPrevious(viewModel.currentIndex).let { enabled ->
                if (reversedOrder) {
                    hasNext(viewModel.currentIndex)
                } else {
                    enabled
                }
            }
            it.isEnabled = enabled
            it.imageAlpha = if (enabled) 0xff else 0x7f
        }
    }

    /**
     * With 5 items, index 0 gives false and 1 through 4 give true; -1 or an empty adapter gives
     * false.
     */
    fun hasPrevious(i: Int) = i > 0 && i < (contentBinding().viewPager.adapter?.itemCount ?: 0)

    /**
     * With 5 items, 0 through 3 give true and 4 gives false; an empty adapter gives an upper bound
     * of -1, so this is always false.
     */
    fun hasNext(i: Int) = i >= 0 && i < (contentBinding().viewPager.adapter?.itemCount ?: 0) - 1

    /**
     * From API 33 the typed getSerializable is used; below it, a value of any other type is read
     * as null.
     */
    val translation: TranslationManager.Translation?
        get() = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                this.getSerializable(ARG_TRANSLATION, TranslationManager.Translation::class.java)
            } else {
                this.getSerializable(ARG_TRANSLATION) as? TranslationManager.Translation
            }
        }


    fun updateArticleList(articles: List<Article>) {
        // The index is read before the refill so the pager can go back to the opened article.
        val index = viewModel.currentIndex
        (contentBinding().viewPager.adapter as? ArticlePagerAdapter)?.let {
            with (it.items) {
                clear()
                val currentArticle = viewModel.currentArticle
                if (singleArticleMode) {
                    add(currentArticle)
                } else {
                    addAll(articles)
                }
            }

            // Every page is rebound, because the whole list has been replaced.
            it.notifyDataSetChanged()
            // the pager shows the opened article, not the list's first one
            if (index in 0 until it.itemCount && contentBinding().viewPager.currentItem != index) {
                // This jump is not animated.
                contentBinding().viewPager.setCurrentItem(index, false)
            }
        }
        updateNavigationButtons()
    }

    /**
     * Loading the article failed: when it is the one on screen, its progress goes away and the
     * reader's chrome comes back (the caller tells the reader what went wrong).
     */
    fun handleArticleError(article: Article) {
        // Without a view there is no binding, and only the page being shown gets its chrome back.
        if (view != null && article.key == viewModel.currentArticle.key) {
            showArticleChrome()
        }
    }

    /** A failed load ends the progress and gives the controls back, so the user can move on. */
    fun onArticleLoadFailed(article: Article) {
        // Unlike handleArticleError, this does not check which article failed.
        contentBinding().progress.hide()
        viewModel.showChrome()
    }

    /**
     * Hides the ad views and the progress, and shows both toolbars.
     */
    fun showArticleChrome() {
        with(contentBinding()) {
            adFrameLayout.hide()
            adClose.hide()
            progress.hide()
            adFrame.hide()
            bottomToolbar.show()
            toolbar.show()
        }
    }

    /**
     * Empty when no page view has been found yet.
     */
    override fun getTranslatedLanguageIso(): String = articleDetailsView?.translatedLanguageIso ?: ""

    /** The language picked for the current article: it is shown translated into it. */
    override fun setTranslationCallback(callback: flow.FlowTitles.FlowTitle) {
        val current = viewModel.article ?: return
        // When currentIndex is outside loadedArticles, such as -1, the view model's article is
        // used.
        val article = viewModel.loadedArticles.getOrNull(viewModel.currentIndex) ?: current
        articleDetailsView?.contentSource = callback
        applyTranslation(TranslationManager.Translation(article.articleId, article.language, callback.name2ISO))
    }

    override fun applyTranslation(translation: TranslationManager.Translation) {
        articleDetailsView?.applyTranslation(translation)
    }

    /**
     * Falls back to TopNews when the argument is missing or of another type.
     */
    val mode: ViewMode
        get() = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(ARG_MODE, ViewMode::class.java)
            } else {
                getSerializable(ARG_MODE) as? ViewMode
            }
        } ?: ViewMode.TopNews

    /**
     * Argument keys read from the fragment's arguments.
     */
    companion object{
        private const val ARG_TRANSLATION  = "ArticleFragment.translation"
        private const val ARG_MODE = "ArticleFragment.mode"
        private const val ARG_NEWSPAPER_MODE = "ArticleFragment.newspaperMode"
        private const val ARG_POPUP = "ArticleFragment.popupKey"
    }


    /**
     * Its items are filled only by updateArticleList.
     */
    inner class ArticlePagerAdapter : RecyclerView.Adapter<ArticlePagerAdapter.ArticleViewHolder>() {
        val items = mutableListOf<Article>()

        /**
         * Each page is a full-size FrameLayout whose first child is the article view;
         * ArticleViewHolder reads it from there.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
            val frameLayout = FrameLayout(parent.context)
            frameLayout.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            val lineView =
                if (arguments?.getBoolean(ARG_POPUP, false) == true) {
                    ArticleDetailsView.PopupArticleDetailsView(
                        context,
                        null,
                        contentBinding().toolbar,
                        contentBinding().bottomToolbar,
                        viewLifecycleOwner
                    )
                } else {
                    ArticleDetailsView(
                        context,
                        null,
                        contentBinding().toolbar,
                        contentBinding().bottomToolbar,
                        viewLifecycleOwner
                    )
                }
            // These are set only when the view is created, so later changes to explicitHashtag or
            // presenter do not reach views that already exist.
            lineView.setNewspaperMode(arguments?.getBoolean(ARG_NEWSPAPER_MODE, false) ?: false)
            lineView.setPdfController(viewModel.pdfController)
            lineView.setExplicitHashtag(explicitHashtag)
            lineView.setListener(presenter)
            frameLayout.addView(lineView)

            return ArticleViewHolder(frameLayout)
        }

        override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
            items[position].let {
                // an article in a language saved for auto translation (the translated popup's switch) opens translated
                val auto = eventTracker.getAutoTranslationPair(it.language, app.autotranslate.ContentType.ARTICLE_DETAILS)
                holder.articleView.bind(it, viewModel.service, auto, it.displaySettings, mode,
                    auto?.let { to -> TranslationManager.Translation(it.articleId, it.language, to.name2ISO) })
                // The key tag is how onPageSelected finds the selected page's view.
                holder.articleView.tag = it.key
            }

        }

        override fun onViewRecycled(holder: ArticleViewHolder) {
            super.onViewRecycled(holder)
            // A view leaving the pager releases its article before it is bound again.
            holder.articleView.release()
        }

        override fun getItemCount()= items.size

        /**
         * Expects the FrameLayout built in onCreateViewHolder; any other view makes the casts
         * throw.
         */
        inner class ArticleViewHolder(frameLayout: View) : RecyclerView.ViewHolder(frameLayout) {
            val articleView: ArticleDetailsView =
                (frameLayout as FrameLayout).getChildAt(0) as ArticleDetailsView
        }

    }

}
