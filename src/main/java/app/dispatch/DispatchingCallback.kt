/*
 * Routes many unrelated callback interfaces through one class and picks the behaviour from an
 * integer kind. Each call casts the captured target and argument to the types that kind expects.
 * accept handles asynchronous results for bundles, book licences, page tiles and renders, order
 * screens, article translations and thumbnails. apply builds follow-on results for book content,
 * licences and an external-auth request, and handleSelection reacts to popup menu choices; the
 * other overrides ignore kind. The creator must pair target, argument and kind correctly, because
 * a mismatch surfaces only as a ClassCastException when the callback fires.
 */
package app.dispatch

import android.app.Dialog
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.articlemenu.ArticleMenuPopup
import app.articles.ArticleListAdapter
import app.articles.GalleryDismissListener
import app.binding.OrderBinding
import app.books.BookContentAvailability
import app.catalog.AllNewspapersFeed
import catalog.loaders.BundleRepository
import app.catalog.model.FeedItem
import model.Newspaper
import app.common.AuthResponseMapper
import app.common.LicenseMapper
import app.api.ImageUrls as ThumbnailUrls
import app.component2.AppContainer as ServiceLocator
import app.data.IssuePreloader
import app.auth2.LoadState
import app.data.Response
import app.errors.Errors
import app.gallery.GalleryAdapter
import app.handlers.OemOrderFragment
import app.hub.IssuesCallback
import app.hub.PublicationViewModel
import util.Streams
import library.IssueDetailViewModel
import library.LibraryBookItem
import logging.Log2
import app.menu.ListPopup
import articles.Article
import articles.ArticleImage
import app.order.OrderFragment
import app.order.OrderUiState
import app.order.OrderViewModel
import app.popup.PopupAdapter
import feeds.PublicationItem
import app.settings.AppConfig
import app.tasks.DispatchingRunnable
import app.thumbnail.ThumbnailInfo
import app.thumbnail.bind
import app.translation.Translator
import util.Density as Dimensions
import app.util.LoadStates
import com.google.gson.JsonObject
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.exception.BookNotAvailableException
import com.evsanor.pressreader.android.core.catalog.books.exception.PaidBookException
import com.evsanor.pressreader.android.core.catalog.books.exception.RenewBookFailedException
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle
import com.evsanor.pressreader.android.core.net.ApiRequest as JsonRequest
import com.evsanor.pressreader.android.newspaperview.BaseRenderView
import com.evsanor.pressreader.android.newspaperview.PageTileLoader
import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView
import com.evsanor.pressreader.android.publications.model.FavoriteStatus
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.simple.ArticleGallery
import com.evsanor.pressreader.android.reading.simple.ArticleImages
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import com.evsanor.pressreader.android.view.CalendarView
import com.evsanor.pressreader.android.view.LogoLoaderLayout
import com.evsanor.pressreader.android.view.OrderImageView
import com.pacificmagazines.newidea.R
import io.piano.android.id.models.PianoIdToken
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [argument] are the captured values.
 */
class DispatchingCallback(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : fo.i_2<Any?, Any?>, fo.e_2<Any?>, s5.a_2.a_3<Any?>, h7.a_2<Any?, Any?>, PopupAdapter.OnItemClickListener,
    co.e_2, fo.b_2<Any?, Any?>, ArticleImages.GalleryListener, OrderImageView.OnImageMeasuredListener {

    /**
     * Once the order image is measured on a tablet with a content container, the image and the
     * info panel get the same top margin, so the panel stays level with the image. Example:
     * container 1000 px, Dimensions.density 2, gives 920 px available; a 600 px image gets a (920
     * - 600) / 2 = 160 px margin, and a 950 px image is clamped to 0.
     */
    override fun onImageMeasured(sender: OrderImageView) {
        val fragment = this.target as OrderFragment
        val binding = this.argument as OrderBinding
        val container = binding.contentContainer
        if (fragment.isTablet && container != null) {
            val measuredHeight = sender.measuredHeight
            // Reserves 40 units scaled by Dimensions.density from the container height before
            // centring.
            val availableHeight = container.measuredHeight - (40 * Dimensions.density).toInt()
            // Center the image vertically only on the first layout pass
            val topMargin: Int = if (fragment.firstRun) {
                ((availableHeight - measuredHeight) / 2.0f).coerceAtLeast(0.0f).toInt()
            } else {
                0
            }
            (sender.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
            (binding.infoPanel.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
            // The margins change after measurement, so a new layout pass is requested for them to
            // take effect.
            sender.requestLayout()
        }
        // The logo loader is updated after every measure, on phones as well as tablets, and its
        // logo visibility depends on binding.logoState.hasLogo().
        val logoLoader: LogoLoaderLayout? = binding.logoLoader
        if (logoLoader != null) {
            logoLoader.setLogoProgressVisibility(0)
            logoLoader.setLogoVisibility(if (!binding.logoState.hasLogo()) 4 else 0)
        }
    }

    override fun accept(obj: Any?) {
        when (this.kind) {
            0 -> {
                val repository = this.target as BundleRepository
                val state = this.argument as LoadState<*>
                val error = obj as Throwable
                // The error is applied only when repository.bundles.v() still equals the state
                // captured with this callback; a result whose captured state no longer matches is
                // dropped.
                if (repository.bundles.v() == state) {
                    // The loading flag is cleared before the error state is published, so
                    // observers reacting to it see the repository as idle.
                    repository.isLoading = false
                    val bundles: zo.a_2<LoadState<List<Bundle>>> = repository.bundles
                    bundles.c(Errors.toLoadState(error, repository.context))
                }
            }
            1 -> {
                val manager = this.target as BooksManager
                val bookItem = this.argument as LibraryBookItem
                val license = obj as License
                // The licence is saved against the library item together with that item's own
                // download options.
                manager.saveLicense(bookItem, license, bookItem.downloadOptions)
            }
            2 -> {
                val loader = this.target as PageTileLoader
                // The view is held weakly, so a pending tile load does not keep it reachable; if
                // it has been collected, nothing is posted.
                val viewRef: Reference<*> = this.argument as WeakReference<*>
                val view = viewRef.get() as View?
                if (view != null) {
                    // The follow-up work runs through the view's post queue with
                    // DispatchingRunnable kind 6, which uses the same loader and reference.
                    view.post(DispatchingRunnable(loader, viewRef, 6))
                }
            }
            3 -> {
                val renderer = this.target as BaseRenderView.PageRenderer
                val request = this.argument as BaseRenderView.RenderRequest?
                val bitmap = obj as Bitmap?
                if (request != null) {
                    val page = renderer.page
                    // A bitmap is accepted only for the page the renderer currently shows; a
                    // render that arrives after the page changed is ignored.
                    if (page != null && request.pageNumber == page.pageNumber && bitmap != null) {
                        val oldBitmap: Bitmap? = renderer.bitmap
                        renderer.bitmap = bitmap
                        // Scale maps bitmap pixels to page units, e.g. page width 2000 and bitmap
                        // width 1000 give 2.0.
                        renderer.scale = if (renderer.bitmap != null) {
                            renderer.page.size.width.toFloat() / renderer.bitmap.width
                        } else {
                            1.0f
                        }
                        renderer.outerView.postInvalidate()
                        // The previous bitmap is recycled only after the renderer points at the
                        // new one and a redraw is posted.
                        oldBitmap?.recycle()
                    }
                }
            }
            4 -> {
                val orderFragment = this.target as OemOrderFragment
                val viewModel = this.argument as IssueDetailViewModel
                // orderFragment.view is read again before each update, so the calendar, thumbnail
                // and date text are each skipped independently when the fragment has no view.
                val view: View? = orderFragment.view
                if (view != null) {
                    val calendarView: CalendarView? = view.findViewById<CalendarView>(R.id.calendar_view)
                    calendarView?.refresh()
                }
                // The thumbnail for the fragment's subscription is computed even when there is no
                // view to bind it to.
                val thumbnail: ThumbnailInfo = viewModel.thumbnailFor(orderFragment.subscription)
                val view2: View? = orderFragment.view
                if (view2 != null) {
                    val thumbnailView: OrderThumbnailView? =
                        view2.findViewById<OrderThumbnailView>(R.id.thumbnailView)
                    thumbnailView?.bind(thumbnail)
                }
                val view3: View? = orderFragment.view
                val textView: TextView? = if (view3 != null) {
                    view3.findViewById<TextView>(R.id.issue_date)
                } else {
                    null
                }
                textView?.setText(viewModel.issueDateText())
            }
            5 -> {
                val feed = this.target as AllNewspapersFeed
                val completion = this.argument as (Any?) -> Unit
                val response = obj as List<FeedItem>
                // The header sits at index 0 and the response items follow from index 1, e.g. 3
                // feed items give a 4-element list.
                val items: MutableList<FeedItem> = mutableListOf(FeedItem.Header)
                items.addAll(1, response)
                // The feed state is replaced with the new list, and that same state is then handed
                // to the completion.
                feed.state = feed.state.withData(items)
                completion.invoke(feed.state)
            }
            6 -> {
                val viewModel = this.target as PublicationViewModel
                val cid = this.argument as String
                viewModel.prepareEdition(cid)
                viewModel.loadNewspapers()
                viewModel.updateSubscribeState()
            }
            7 -> {
                val view3 = this.target as ArticleDetailsView
                val language = this.argument as Translator.Language
                val loadedArticle = obj as Article
                // The loaded translation keeps the originalLanguage of the article already on
                // screen.
                loadedArticle.originalLanguage = view3.article.originalLanguage
                view3.article = loadedArticle
                val articleImages: ArrayList<ArticleImage> = ArrayList()
                // Each translated image is matched against the main image by id and against the
                // previous images by key; matches become copies carrying the translated caption
                // and credit.
                for (articleImage in view3.article.imageList) {
                    val mainImage = view3.mainImage
                    // On an id match the main image is replaced by a copy and redrawn at
                    // imageMaxWidth.
                    if (mainImage != null && articleImage.id == mainImage.id) {
                        val copy = ArticleImage(mainImage)
                        copy.caption = articleImage.caption
                        copy.credit = articleImage.credit
                        view3.mainImage = copy
                        view3.updateMainImage(view3.imageMaxWidth)
                    }
                    val previousImages = view3.previousImages
                    if (previousImages != null) {
                        for (previous in previousImages) {
                            val key = previous.key
                            val newKey = articleImage.key
                            // Keys match when both are empty or equal ignoring case
                            if (TextUtils.isEmpty(key) && TextUtils.isEmpty(newKey) ||
                                !TextUtils.isEmpty(key) && key.equals(newKey, ignoreCase = true)
                            ) {
                                val copyImage = ArticleImage(previous)
                                copyImage.caption = articleImage.caption
                                copyImage.credit = articleImage.credit
                                articleImages.add(copyImage)
                            }
                        }
                    }
                }
                // If no key matched, images are paired by position when the counts are equal, e.g.
                // 3 previous and 3 translated images pair 0 with 0, 1 with 1 and 2 with 2;
                // otherwise the translated images are used unchanged.
                if (articleImages.isEmpty()) {
                    if (view3.previousImages != null && view3.article.imageList.size == view3.previousImages.size) {
                        for (i in 0 until view3.article.imageList.size) {
                            val translatedImage: ArticleImage = view3.article.imageList[i]
                            val copy = ArticleImage(view3.previousImages[i])
                            copy.applyTranslation(translatedImage)
                            articleImages.add(copy)
                        }
                    } else {
                        articleImages.addAll(view3.article.imageList)
                    }
                }
                val article = view3.article
                article.images = articleImages
                view3.images = article.imageList
                // previousImages is cleared once the merge is done, so the next pass does not
                // reuse these images.
                view3.previousImages = null
                view3.refreshTitle()
                view3.refreshContent()
                view3.imagesBlock.setImages(view3.images, view3.mainImage, view3.imageMode, view3.imageMaxWidth)
                view3.refreshFooter()
                val mainImage = view3.mainImage
                if (mainImage != null) {
                    articleImages.add(0, mainImage)
                }
                // The label uses the language code's name in the device's default locale, e.g.
                // code "fr" shows as "French" under an English default.
                val languageName: String = view3.context.getString(
                    R.string.translated_into,
                    Locale(language.code).getDisplayLanguage(Locale.getDefault())
                )
                view3.findViewById<TextView>(R.id.tv_translated_into).text = languageName
                // The same success state goes to the listener and to translationStates, keyed by
                // article id and language code.
                val state = LoadState.Success<Boolean>(true, false)
                view3.translationListener.onTranslationState(state, view3.article)
                view3.translationStates.put(Pair(view3.article.articleId, language.code), state)
            }
            8 -> {
                val viewModel = this.target as OrderViewModel
                val value = this.argument as Ref.BooleanRef
                val cids = obj as List<String>
                // The favourite flag is true only when the order's newspaper cid is in the
                // returned list.
                val contains: Boolean = cids.contains(viewModel.order.newspaper.cid)
                val order = viewModel.order
                val newspaper = order.newspaper
                newspaper.isFavorite = contains
                val service: Service? = order.selection.service
                // Radio counts as supported only when a service exists, is not restricted and the
                // newspaper supports radio.
                val isRadioSupported = service != null && !service.isRestricted && newspaper.isRadioSupported()
                // The UI state is copied, so every field except these three keeps its current
                // value.
                val uiState: OrderUiState = (viewModel.uiState.value as OrderUiState).copy(
                    isSelected = value.element,
                    favoritesEnabled = viewModel.isFavoritesEnabled(),
                    isRadioSupported = isRadioSupported
                )
                viewModel.mutableUiState.value = uiState
            }
            9 -> {
                val viewModel = this.target as OrderViewModel
                val newspaperFilter = this.argument as NewspaperFilter
                val items = obj as List<Newspaper>
                val service: Service? = viewModel.order.service
                // The thumbnail URL uses the order's service and falls back to
                // serviceManager.currentService() when that is null.
                viewModel.thumbnailUrl =
                    ThumbnailUrls.fetchThumbnailUrl(service ?: viewModel.serviceManager.currentService()).f() as String
                // An empty result leaves the order's newspaper null, and none of the follow-up
                // steps run.
                viewModel.order.newspaper = if (items.isEmpty()) null else items[0]
                val order = viewModel.order
                val newspaper = order.newspaper
                if (newspaper != null) {
                    order.selectedNewspaper = newspaper
                    // An issue date is chosen only when none is selected yet and the newspaper has
                    // one.
                    if (order.selection.date == null && newspaper.issueDate != null) {
                        viewModel.selectIssueDate(IssueDateInfo(newspaper))
                    }
                    // For a supplement, the captured filter's cid is overwritten with the parent
                    // cid and reused for the catalog lookup; selectedNewspaper becomes the first
                    // parent found, or null.
                    if (viewModel.order.newspaper.isSupplement()) {
                        newspaperFilter.cid = viewModel.order.newspaper.parentCid
                        val parents: List<Newspaper> = viewModel.catalog.find(newspaperFilter, null)
                        viewModel.order.selectedNewspaper = if (!parents.isEmpty()) parents[0] else null
                    }
                    val order2 = viewModel.order
                    // The preload uses the order's fields as they stand after the supplement
                    // handling.
                    IssuePreloader.preload(order2.newspaper, order2.service, order2.source, order2.selection)
                }
            }
            10 -> {
                val viewModel = this.target as OrderViewModel
                val title = this.argument as String
                // The description is cleared whenever a new title arrives.
                val uiState: OrderUiState = (viewModel.uiState.value as OrderUiState).copy(
                    description = "",
                    title = title
                )
                viewModel.mutableUiState.value = uiState
            }
            else -> {
                // The remaining kinds bind the captured publication item to the thumbnail view and
                // ignore the callback value.
                val thumbnailView = this.target as ThumbnailView
                val item = this.argument as PublicationItem
                thumbnailView.bind(item)
            }
        }
    }

    override fun apply(obj: Any): Any? {
        when (this.kind) {
            0 -> {
                val manager = this.target as BooksManager
                val book = this.argument as Book
                val availability = obj as BookContentAvailability
                val libraryItem: LibraryBookItem? = manager.findLibraryItem(book)
                // Available yields co.v_2.s(Unit), Downloadable starts the content loader on its
                // source, and Paid yields PaidBookException. Unavailable yields
                // RenewBookFailedException if the book already has a library item, otherwise
                // BookNotAvailableException.
                val result: co.v_2<*> = when (availability) {
                    is BookContentAvailability.Available -> co.v_2.s(Unit)
                    is BookContentAvailability.Downloadable -> manager.contentLoader.load(availability.source)
                    is BookContentAvailability.Paid -> co.v_2.n<Any>(PaidBookException())
                    is BookContentAvailability.Unavailable -> if (libraryItem != null) {
                        co.v_2.n<Any>(RenewBookFailedException())
                    } else {
                        co.v_2.n<Any>(BookNotAvailableException())
                    }
                }
                return result
            }
            1 -> {
                val manager = this.target as BooksManager
                val bookItem = this.argument as LibraryBookItem
                val single: co.v_2<*> = manager.requestLicense(bookItem.bookId, false)
                // The licence request result is passed through po.r with LicenseMapper.INSTANCE.
                return po.r(single, LicenseMapper.INSTANCE)
            }
            else -> {
                // The remaining kinds build the external-auth body {"Key": publisher, "Data":
                // {"token": ..., "source": "PIANOID", "user": null}} and send it to
                // ExternalAuth/AuthorizeExtAuth on the captured service.
                val service = this.target as Service
                val token = this.argument as PianoIdToken?
                val pianoIdPublisher = obj as String
                // When token is null, the token property is written as JSON null by Gson.
                val pianoIdToken: String? = token?.b
                val credentialsJson = JsonObject()
                credentialsJson.addProperty("token", pianoIdToken)
                credentialsJson.addProperty("source", "PIANOID")
                credentialsJson.add("user", null)
                val rightsJson = JsonObject()
                rightsJson.addProperty("Key", pianoIdPublisher)
                rightsJson.add("Data", credentialsJson)
                val publicationRequest = JsonRequest(service, "ExternalAuth/AuthorizeExtAuth")
                publicationRequest.body = rightsJson.toString()
                val single: co.v_2<*> = publicationRequest.execute()
                // The response mapper receives the publisher key, so the mapped result stays tied
                // to the publisher it was requested for.
                return po.r(single, AuthResponseMapper(pianoIdPublisher, 0))
            }
        }
    }

    override fun showGallery(image: ArticleImage?) {
        val holder = this.target as ArticleListAdapter.ImageViewHolder
        val groupedArticles = this.argument as List<ArticleImage?>
        // A null image opens nothing.
        if (image != null) {
            val dialog = Dialog(holder.itemView.context, android.R.style.Theme_Black_NoTitleBar)
            val gallery = ArticleGallery(holder.itemView.context, null)
            dialog.setContentView(gallery)
            // The dismiss listener is attached before show, so it covers every way the dialog
            // closes.
            dialog.setOnDismissListener(GalleryDismissListener(gallery, 0))
            gallery.setAdapter(GalleryAdapter(gallery, groupedArticles, null))
            // The gallery opens at the position of the tapped image within the grouped list.
            gallery.setCurrentItem(groupedArticles.indexOf(image))
            dialog.show()
        }
    }

    override fun d(emitter: co.c_2) {
        val file = this.target as File
        val bitmap = this.argument as Bitmap
        try {
            // A file without a parent directory throws here; the error is caught below and logged,
            // and the bitmap is still recycled.
            file.parentFile.mkdirs()
            val createEmitter = emitter as ko.c_2.a_2
            // isDisposed is checked before opening the file and again before compressing, so a
            // disposed emitter skips both steps.
            if (!createEmitter.isDisposed) {
                val stream = FileOutputStream(file)
                try {
                    // PNG is lossless, so the 100 quality value does not change the output.
                    if (!createEmitter.isDisposed) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                } finally {
                    Streams.closeQuietly(stream)
                }
            }
        } catch (e: Throwable) {
            Log2.error(e)
        } finally {
            // The bitmap is recycled on success and on failure, so callers must not use it after
            // this runs.
            try {
                bitmap.recycle()
            } catch (e: Throwable) {
                Log2.error(e)
            }
        }
    }

    override fun e(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val holder = this.target as ma.w_2
        val callName = this.argument as String
        // callName is removed from holder.b while holding the holder's lock, and the task is
        // returned unchanged to the next stage.
        synchronized(holder) {
            holder.b.remove(callName)
            return task
        }
    }

    /**
     * The error argument is ignored; a null response or null data leaves the view model untouched.
     */
    override fun o(obj: Any?, error: Any?) {
        val viewModel = this.target as PublicationViewModel
        val cid = this.argument as String
        val response = obj as Response<*>?
        if (response != null) {
            val newspaper = response.data as Newspaper?
            if (newspaper != null) {
                viewModel.currentIssue.l(newspaper)
                val favoriteStatus: androidx.lifecycle.v_2<FavoriteStatus> = viewModel.favoriteStatus
                // A missing newspaper title is published as an empty string.
                favoriteStatus.l(FavoriteStatus(newspaper.isFavorite, newspaper.title ?: "", false))
                val service: Service? = viewModel.resolveService()
                if (service != null) {
                    // Issues are paged per (service, cid) pair, and the first-page load runs only
                    // when no service can be resolved is not the case.
                    val key = Pair(service, cid)
                    val pager = viewModel.getIssuePager()
                    // The state is read from the pager's subject for this key before deciding
                    // whether to start a load.
                    val state = pager.getSubject(key).v() as LoadState<List<Newspaper>>
                    val loaded = LoadStates.data(state) as Collection<*>?
                    // Load the issues only when nothing is cached yet
                    if ((loaded == null || loaded.isEmpty()) && LoadStates.isIdle(state)) {
                        viewModel.getIssuePager().loadFirstPage(key, IssuesCallback(viewModel))
                    }
                }
            }
        }
    }

    /**
     * The position argument is not used by any branch.
     */
    override fun handleSelection(position: Int) {
        when (this.kind) {
            2 -> {
                val view = this.target as NewspaperView
                val popup = this.argument as ListPopup
                view.hidePopup(popup)
                val settings = view.settings
                val newArticleView = !settings.isNewArticleView()
                // The new_article_view preference is flipped, and the view is then recreated below
                // to apply it.
                android.support.v4.media.a_2.g(settings.preferences, "new_article_view", newArticleView)
                var article: Article? = view.reader.state.currentArticle
                val page = article?.page
                // The current article is kept only if it lies on the page being shown; otherwise
                // the first article of that page is used, if it has any.
                if (page == null || page.pageNumber != view.document.currentPage) {
                    article = null
                }
                if (article == null) {
                    val document = view.document
                    val articles: List<Article>? = document.pages.getPage(document.currentPage).articles
                    if (articles != null && !articles.isEmpty()) {
                        article = articles[0]
                    }
                }
                if (article != null) {
                    // The article id is stored in a static field so it can be restored after
                    // recreation; with no article, the earlier value is left in place.
                    NewspaperView.pendingArticleId = article.articleId
                }
                view.recreate()
            }
            4 -> {
                val view = this.target as PublicationsListToolbar
                val filter = this.argument as NewspaperFilter
                val sortPopup: ListPopup? = view.sortPopup
                sortPopup?.dismiss()
                // This menu selects the Rate sort whatever item was tapped.
                filter.setSort(NewspaperFilter.Sort.Rate)
                view.applyFilter(filter)
                val detailsListener: PublicationsListToolbar.DetailsListener? = view.detailsListener
                detailsListener?.onFilterChanged(filter)
            }
            else -> {
                val view = this.target as ArticleMenuPopup
                val article = this.argument as Article?
                view.dismiss()
                val issue = article?.issue
                // The paywall opens only when the article has no issue or newspaper, the access
                // mode is not Free and the account is logged in; every other case reads the
                // article.
                val noNewspaper = issue == null || issue.getNewspaper() == null
                val config: AppConfig = ServiceLocator.getInstance().getConfig()
                if (noNewspaper && config.reading.accessMode != AppConfig.AccessMode.Free && view.account.isLoggedIn()) {
                    ServiceLocator.getInstance().getNavigator().openPaywall(view.source)
                } else {
                    view.listener.onReadArticle()
                }
            }
        }
    }

    /**
     * Ignores kind and returns source.c.loadBatch for the captured transport context.
     */
    override fun b(): Any? {
        val source = this.target as q5.k_2
        val transportContext = this.argument as com.google.android.datatransport.runtime.TransportContext
        return source.c.loadBatch(transportContext)
    }
}
