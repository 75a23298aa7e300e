/*
 * Routes RxJava callbacks to many unrelated screens and services through one class that is both a
 * Consumer and a Function, choosing behaviour by the integer kind fixed at construction. Each
 * branch casts target and value to the types it expects, so a wrong target/kind pairing fails with
 * a ClassCastException only when the callback runs. accept performs side effects: it publishes
 * errors into view models, reacts to login and account events, starts searches and comment
 * uploads, and restyles thumbnail views. apply transforms stream values: it parses responses,
 * appends to the collections cache and checks issue access. A kind number means different things
 * in accept and in apply.
 */
package app.auth

import access.IssueAccessStatus
import account.AccountViewModel
import analytics.AnalyticsTracker2
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.SearchApi
import app.api.ServiceInfoResult
import app.auth2.Failure
import app.catalog2.ArticleSearchViewModel
import app.catalog2.ErrorConsumer
import app.catalog2.HomeContentRepository
import app.catalog2.NewspaperFiltersRepository
import app.component2.AppContainer
import app.dialogs.CollectionEditDialog
import app.download.Edition
import app.errors.ErrorDispatcher
import app.radio.RadioEvent
import app.radio.RadioViewModel
import callbacks.ConsumerDispatcher
import colors.ColorAdjuster
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct
import com.evsanor.pressreader.android.core.net.ApiRequest
import app.books.BooksApi
import com.evsanor.pressreader.android.core.repository.datasource.PurchaseRemoteDataSource
import app.dq.response.DqResponse
import app.dq.response.DqError as Error
import app.dq.response.DqSuccess as Success
import com.evsanor.pressreader.android.pageslider.PageSliderView
import com.evsanor.pressreader.android.pageslider.PageZipLoader
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress.DownloadState
import com.evsanor.pressreader.android.v2.thumbnail.view.DownloadProgressView
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryThumbnailView
import com.pacificmagazines.newidea.R
import drm.LicenseLoader as LicenseRepository
import dq.DqService
import events.AccountEvent
import events.EventMappers
import events.LoginEvent
import feed.FeedViewModel
import feedlist.ListLoader
import app.auth2.ValueHolder
import homefeed2.CampaignViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import content.IssuePage
import issues.ContentLoader
import feeds.PublicationItem
import json.GsonProvider
import cache.CollectionsCache
import loading.ContentLoadViewModel
import loading.LoadingStatus
import loading.ScreenState
import logging.ErrorLog
import content.IssueContent
import content.ContentViewModel
import popups.MastheadPopup
import progress.DownloadProgressTracker
import reader.IssueViewModel
import refresh.ContextRefresher
import requests.CollectionRequest
import sharing.ShareHelper
import tasks.RunnableDispatcher
import navigation.ActivityTracker
import util.Streams
import video.VideoUrlParser
import java.lang.reflect.Type
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile

/**
 * Holds only target and kind and never reassigns them. accept handles kinds 0 to 17 and sends
 * every other kind to the MyLibraryThumbnailView branch. apply handles kinds 0 to 9 and sends
 * every other kind to the IssueViewModel branch.
 */
class CallbackDispatcher constructor(@JvmField val target: Any?, @JvmField val kind: Int) :
    Consumer<Any>, Function<Any, Any?> {

    /**
     * Kind selects the branch, and the same target instance receives every value the subscription
     * emits.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val t = target as PageZipLoader
                val v = value as ZipFile

                // The previous archive is closed before the new one replaces it, so only one open
                // ZipFile is held per loader.
                Streams.closeQuietly(t.zipFile)
                t.zipFile = v

                // Entries that were waiting for the archive are evicted and reloaded on the UI thread
                val newPages = ArrayList<IssuePage>()
                // Iterating a snapshot while holding the lock on pages lets entries be removed
                // from the live cache inside the loop without modifying the collection being
                // walked.
                synchronized(t.pages) {
                    val pagesCopy = t.pages.snapshot()

                    for (a in pagesCopy.values) {
                        if (a.pending) {
                            newPages.add(a.page)
                            t.pages.remove(a.page)
                        }
                    }
                }
                if (newPages.isNotEmpty()) {
                    // Assumes the PageZipLoader target is also a SliderPageLoader, so this kind
                    // only fits that class. Reloads are posted to the outer view's handler as a
                    // single RunnableDispatcher of kind 7 that carries every evicted page.
                    val view = t as PageSliderView.SliderPageLoader
                    view.outer.handler.post(RunnableDispatcher(view, newPages, 7))
                }
            }

            1 -> {
                val ti = target as ContentViewModel
                val throwable = value as Throwable
                // The throwable is wrapped in a Failure before being passed to state.
                ti.state.k(Failure(throwable))

            }
            2 -> {
                val ti = target as ContentLoadViewModel
                val throwable = value as Throwable
                // Loading is switched off first, and the error state is then built from the
                // current screen state. A null state.value fails the cast here, so the state must
                // already be set.
                ti.setLoadingStatus(LoadingStatus(false))

                ti.mutableState.value = ScreenState.withError(ti.state.value as ScreenState, Failure(throwable))

            }
            3 -> {
                val ti = target as AppContainer
                val it = value as AccountEvent

                // The event content is not read; any account event triggers a refresh of the
                // container's context.
                ContextRefresher.refresh(ti.context)

            }
            4 -> {
                val ti = target as HomeContentRepository
                val throwable = value as Throwable

                // Replaces featured with a copy that carries the error message and false. A
                // throwable whose message is null contributes "" because of orEmpty.
                ti.featured = ti.featured.copy(throwable.message.orEmpty(), false)

            }
            5 -> {
                val ti = target as NewspaperFiltersRepository
                val event = value as LoginEvent

                // The login event is only a trigger, and its fields are not used.
                ti.retainServices()


            }
            6 -> {
                val ti = target as ArticleSearchViewModel
                val searchQuery = value as String?

                if (searchQuery.isNullOrEmpty()) {
                    // An empty or null query cancels any search in flight before the live data is
                    // handed to b_2.i.
                    ti.disposables.clear()
                    android.support.v4.media.b_2.i(ti.articlesLiveData)
                } else {
                    // Clearing earlier subscriptions first means a slower, older query cannot
                    // deliver results after this one. Example: typing "ab" and then "abc" leaves
                    // only the "abc" request live.
                    ti.disposables.clear()
                    val disposables = ti.disposables
                    // Requests recommendations with the argument 8, and the results are observed
                    // on the main thread. Success goes to ConsumerDispatcher kind 26 and failure
                    // goes to ErrorConsumer kind 1.
                    val single = SearchApi.fetchRecommendations(searchQuery, 8).y()
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = ConsumerSingleObserver(
                        ConsumerDispatcher(ti, 26),
                        ErrorConsumer(ti, 1)
                    )
                    single.subscribe(observer)
                    // Keeping the observer in disposables is what lets the next query or an empty
                    // query cancel it.
                    disposables.add(observer)
                }

            }
            7 -> {
                // Unchecked cast to a callback. Any error is reported to it as false, and the
                // throwable is discarded.
                val ti = target as (Boolean) -> Unit
                val throwable = value as Throwable

                ti(false)
            }
            8 -> {
                val ti = target as ContentLoader
                val throwable = value as Throwable

                // The loader's content is reset to an empty IssueContent before the listener hears
                // of the error, so the listener never observes the partially loaded content.
                ti.content = IssueContent()
                ti.listener.onError(throwable)
            }
            9 -> {
                val ti = target as RadioViewModel
                val throwable = value as Throwable

                // The player is released before the idle event is sent, so observers see idle only
                // after playback resources are freed.
                ti.release()
                ti.sendEvent(RadioEvent.IdleEvent.instance)
            }
            10 -> {
                val ti = target as AccountViewModel
                val login = value as LoginEvent
                // Only the service carried by the login event is forwarded, through service.k.
                ti.service.k(login.service)
            }
            11 -> {
                val ti = target as AddCommentView
                val url = value as String
                // Message 200004 is sent to the view's handler before the upload request is built.
                ti.handler.sendEmptyMessage(200004)
                val disposables = ti.disposables
                val service = ti.article.service
                // The parser returns a triple. The body places second as videoId, first as
                // videoMetaType and third as previewUrl.
                val videoInfo = VideoUrlParser.parse(url)
                // Each field is form-encoded. A part that is null stays null, and String.format
                // writes it as the text "null". Example: a url containing "a b" is sent as "a+b".
                val body = String.format(
                    Locale.US, "videoUrl=%s&videoId=%s&videoMetaType=%s&previewUrl=%s",
                    encodeFormValue(url),
                    encodeFormValue(videoInfo.second as String?),
                    encodeFormValue(videoInfo.first as String?),
                    encodeFormValue(videoInfo.third as String?)
                )
                // The endpoint is resolved against the article's own service, not the current
                // global one.
                val request = ApiRequest(service, "social/addcommentvideo")
                request.contentType = "application/x-www-form-urlencoded; charset=UTF-8"
                request.body = body
                val single = request.execute().observeOn(AndroidSchedulers.mainThread())
                // The success callback f_2 receives the view, the original url and 17. Failures go
                // to ErrorDispatcher kind 1. The observer is tracked in the view's disposables.
                val observer = ConsumerSingleObserver(
                    com.braze.ui.inappmessage.f_2(ti, url, 17),
                    ErrorDispatcher(ti, 1)
                )
                single.subscribe(observer)
                disposables.add(observer)
            }
            12 -> {
                val ti = target as BaseCommentsThreadView
                val login = value as LoginEvent
                val previousService = login.previousService
                // Compares service names, not instances. If the login replaced the service this
                // thread shows, the thread follows it to the new service. Otherwise, including
                // when previousService is null, the thread switches to the service manager's
                // current service.
                if (previousService != null && previousService.name.equals(ti.currentService.name)) {
                    ti.setService(login.service)
                } else {
                    ti.setService(AppContainer.get().serviceManager().getCurrent())
                }


            }
            13 -> {
                (target as CollectionEditDialog).showError(value as Throwable)
            }
            14 -> {
                val ti = target as CampaignViewHolder
                val shareUrl = value as String

                // The menu is closed before the share sheet opens. The share is then recorded as
                // Campaign content with the campaign's id.
                ti.closeMenu()
                ShareHelper.shareText(ActivityTracker.getActivity(ti.itemView.context), shareUrl)
                AppContainer.get().analytics.trackShare(
                    AnalyticsTracker2.ShareContent.Campaign,
                    ti.campaign.id
                )


            }
            15 -> {
                val ti = target as MastheadPopup
                val date = value as Date

                // If the date view is absent, nothing happens. The date is formatted with the
                // pattern from the date_format_1 resource in the device's default locale.
                ti.contentView.findViewById<TextView>(R.id.mast_head_date)?.let {

                    it.text = SimpleDateFormat(
                        ti.contentView.context.getString(R.string.date_format_1),
                        Locale.getDefault()
                    ).format(date)
                }

            }
            16 -> {
                val ti = target as ValueHolder<Any?>
                // Stores whatever value arrives, unchanged.
                ti.value = value

            }
            17 -> {
                val ti = target as DownloadProgressView
                val state = value as DownloadProgressTracker.Status
                with(ti) {
                    // The view is restyled only while a progress listener is attached, and it
                    // reads its display reference and progress from that listener.
                    newspaperDownloadProgressListener?.let {
                        val newspaperFormState = state.formState
                        val isSubscribedAndProtected = state.isSubscribedAndProtected
                        // Only the Downloading state shows the progress ring and shrinks the
                        // thumbnail to NESTED_FORM_SIZE. Every other state uses FULL_FORM_SIZE. In
                        // both cases the width is PROGRESS_OFFSET smaller than the height.
                        val isDownloading = newspaperFormState == DownloadState.Downloading
                        progressView.visibility =
                            if (isDownloading) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        val size =
                            if (isDownloading) DownloadProgressView.NESTED_FORM_SIZE else DownloadProgressView.FULL_FORM_SIZE
                        val options = thumbnailImageView.layoutParams
                        options.width = size - DownloadProgressView.PROGRESS_OFFSET
                        options.height = size
                        thumbnailImageView.layoutParams = options
                        val item = it.displayReference
                        // Branch order sets priority. A locked Edition always shows the lock, and
                        // a subscribed-protected Book shows the download icon, whatever the
                        // download state. Only after those does the state choose the icon.
                        when {
                            item is Edition && item.isLocked ->
                                thumbnailImageView.setImageResource(R.drawable.ic_lock_filled_24dp)
                            isSubscribedAndProtected && item is Book ->
                                thumbnailImageView.setImageResource(R.drawable.ic_download)
                            newspaperFormState == DownloadState.Error -> thumbnailImageView.setImageResource(
                                R.drawable.ic_renew_error
                            )
                            newspaperFormState == DownloadState.Cloud -> thumbnailImageView.setImageResource(
                                R.drawable.ic_download_cloud
                            )
                            newspaperFormState == DownloadState.Ready -> thumbnailImageView.setImageResource(
                                R.drawable.ic_check_filled
                            )
                            newspaperFormState == DownloadState.Downloading -> {
                                thumbnailImageView.setImageResource(R.drawable.ic_stop_white_24dp)
                                progressView.setProgress(it.newspaperProgress)
                            }
                            else -> {
                                thumbnailImageView.setImageResource(R.drawable.ic_download)
                            }
                        }
                        // In the Error state the icon is tinted red. Otherwise && binds tighter
                        // than ||, so green applies when the state is Ready on an unlocked,
                        // unprotected item, or when a protected item is a PublicationItem.
                        // Example: a Ready, unprotected, unlocked Edition is green, while a Ready,
                        // protected Book falls through to colorRes.
                        if (newspaperFormState == DownloadState.Error) {
                            thumbnailImageView.setColorFilter(
                                PorterDuffColorFilter(
                                    ContextCompat.getColor(context, R.color.red),
                                    PorterDuff.Mode.SRC_IN
                                )
                            )
                        } else {
                            val reference = it.displayReference
                            val isLockedEdition = reference is Edition && reference.isLocked
                            if (newspaperFormState == DownloadState.Ready &&
                                !isLockedEdition &&
                                !isSubscribedAndProtected ||
                                isSubscribedAndProtected && it.displayReference is PublicationItem
                            ) {
                                thumbnailImageView.setColorFilter(
                                    PorterDuffColorFilter(
                                        ContextCompat.getColor(context, R.color.pressreader_main_green),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                )
                            } else
                                thumbnailImageView.setColorFilter(
                                    PorterDuffColorFilter(
                                        ContextCompat.getColor(context, colorRes),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                )
                        }
                    }
                }


            }
            else -> {
                // Reached for every kind not listed above. The value toggles the selected look of
                // a library thumbnail.
                val ti = target as MyLibraryThumbnailView
                val shouldUseSelectedTheme = value as Boolean

                with(ti) {
                    val thumbnailImageView = findViewById<ImageView>(R.id.thumbnail)
                    val thumbnailFrameView = findViewById<View>(R.id.thumbnail_frame)
                    // The collection layout also swaps the frame background and tints grey. The
                    // other layout only tints green. Deselecting removes both the background and
                    // the tint.
                    if (isCollectionViewLayoutType) {
                        if (shouldUseSelectedTheme) {
                            thumbnailFrameView.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.downloaded_publication_bg_selected
                                )
                            thumbnailImageView.setColorFilter(
                                ColorAdjuster.adjust(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.grey_3
                                    )
                                ), PorterDuff.Mode.MULTIPLY
                            )

                        } else {
                            thumbnailFrameView.background = null
                            thumbnailImageView.clearColorFilter()
                        }
                    } else {
                        if (shouldUseSelectedTheme) {
                            thumbnailImageView.setColorFilter(
                                ColorAdjuster.adjust(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.pressreader_main_green
                                    )
                                ),
                                PorterDuff.Mode.MULTIPLY
                            )
                        } else {
                            thumbnailImageView.clearColorFilter()
                        }
                    }
                }


            }
        }

    }

    /**
     * Returns the mapped value for the stream. A branch that throws turns the emission into an
     * error.
     */
    override fun apply(value: Any): Any? {
        when (kind) {
            0 -> {
                val ti = target as DeviceAuthorizer
                val result = value as ServiceInfoResult
                // If no service matches the name, the result passes through untouched. Otherwise
                // the service takes the authorizer's URL and is activated, and the result is
                // marked unauthorized. The same result object is returned in both cases.
                val service = ti.serviceManager.findByName(result.serviceName)
                if (service != null) {
                    service.setUrl(ti.serviceUrl)
                    service.activated = true
                    result.authorized = false
                }
                return result
            }
            1 -> {
                // The target is a path suffix joined to the response's "url" with "/". Example:
                // url "base" and target "path" give "base/path".
                val ti = target as String
                val result = value as JsonElement


                try {
                    val url = result.getAsJsonObject()["url"].asString
                    return String.format("%s/%s", url, ti)
                } catch (e: Exception) {
                    // Any failure, such as a missing "url" key or a value that is not an object,
                    // is reported, and an empty string is returned instead of an error.
                    ErrorLog.report(e)
                }
                return ""

            }
            2 -> {
                val ti = target as DqService
                val response = value as DqResponse
                val result = response.response
                // A Success is parsed from its XML. Anything else is cast to Error and its
                // exception is thrown, so the stream fails with the original exception.
                if (result is Success) {
                    return ti.parser.parseResponse(result.xml)
                } else {
                    throw (result as Error).exception
                }
            }
            3 -> {
                val ti = target as BooksApi
                val json = value as JsonElement
                // The whole JSON element is delegated to the books API parser.
                return ti.parseResult(json)

            }
            4 -> {
                val ti = target as PurchaseRemoteDataSource
                val json = value as JsonElement
                // A TypeToken keeps the List element type that generics erase, so Gson builds
                // BookPurchaseProduct objects rather than maps.
                val type: Type = object : TypeToken<List<BookPurchaseProduct>>() {}.type
                return GsonProvider.gson.fromJson<List<BookPurchaseProduct>>(json, type)
            }
            5 -> {
                val ti = target as Uri.Builder
                val it = value as Throwable
                // The error is logged, and the URI built so far is returned in place of a failure.
                ErrorLog.instance.log(it)
                return ti.build()
            }
            6 -> {
                val ti = target as License
                // The emitted value is ignored, and the target license is wrapped in a result
                // whose second argument is null.
                return LicenseRepository.LicenseResult(ti, null)
            }
            7 -> {
                // Unchecked cast of the emitted list before the view model converts it to items.
                return (target as FeedViewModel).toItems(value as List<Nothing>)
            }
            8 -> {
                val ti = target as CollectionsCache
                val collection = value as com.evsanor.pressreader.android.reading.nativeflow.model.Collection

                // Reads the whole cache file and expects a JSON array. A missing file or a
                // non-array root throws. The new entry is appended, and the full tree is saved and
                // returned.
                val json = AppContainer.get().context.openFileInput("collections_cache")
                val parser = JsonParser()
                val element: JsonElement = parser.parse(Streams.readFully(json).toString())
                val asJsonArray = element.asJsonArray
                val collectionBuilder = CollectionRequest.Builder()
                collectionBuilder.json.addProperty("type", collection.type)
                collectionBuilder.json.addProperty("name", collection.name)
                collectionBuilder.json.addProperty("isPublic", collection.isPublic)
                // collectionId wins when it is non-empty. numericId is written only if
                // collectionId is empty and numericId is non-null. If neither is set, the entry
                // has neither id.
                if (!TextUtils.isEmpty(collection.collectionId)) {
                    collectionBuilder.collectionId(collection.collectionId)
                } else collection.numericId?.let {
                    collectionBuilder.numericId(it)
                }
                asJsonArray.add(collectionBuilder.json)
                ti.save(element)
                return element
            }
            9 -> {
                val ti = target as ListLoader.Callback
                val articles = value as List<Nothing>
                // The adapter's items are replaced wholesale, and the adapter itself is emitted.
                val adapter = ti.outer.adapter
                adapter.data.items = articles
                return adapter
            }
            else -> {
                val ti = target as IssueViewModel
                val accessStatus = value as IssueAccessStatus
                val defaultIssueId = ti.readingState.issueData.settings.defaultEdition
                // The default edition is dropped when the blocking access check fails
                if (!ti.config.features.skipWhitelistCheck && defaultIssueId != null) {
                    // blockingGet holds the current thread until the access check finishes. The
                    // check runs only when the skip-whitelist feature is off and a default edition
                    // exists.
                    val single = ti.accessRepository.checkAccess(listOf(defaultIssueId))
                    if (!(SingleMap(single, EventMappers.TO_BOOLEAN).blockingGet() as Boolean)) {
                        ti.readingState.issueData.settings.defaultEdition = null
                    }
                }
                // The incoming status is always passed on unchanged. Only the default edition
                // setting may have changed.
                return Single.just(accessStatus)
            }
        }
    }

    /**
     * A null value stays null, and any other value is form-encoded as UTF-8.
     */
    private fun encodeFormValue(value: String?): String? =
        value?.let { URLEncoder.encode(it, "UTF-8") }
}
