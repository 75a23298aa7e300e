/*
 * Routes two kinds of callback to many unrelated handlers: accept runs side effects for a result
 * or event, and apply turns an input into a new value or a follow-up request. The constructor
 * fixes a target object and a kind number, and both methods switch on that kind, cast target to
 * the type that branch expects and cast the argument to the input type that branch expects. The
 * same number selects different targets in the two methods, so a dispatcher only works with the
 * method its target was paired for; any other pairing fails on the first cast. Neither field
 * changes after construction, so one instance always runs the same branch.
 */
package com.evsanor.pressreader.android.core.analytics.customprofiles

import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import app.component2.AppContainer as ServiceHolder
import billing.PurchaseSkuFormatter
import blocks.ArticleBlock
import blocks.EmptyFeedBlock
import blocks.FeedEndBlock
import bookservice.BookLicenseService
import books.BookshelfViewModel
import app.hub.SearchViewModel2
import bus.EventBus
import callbacks.CallbackDispatcher
import app.collections.CollectionsViewModel as CollectionsLoader
import app.collections.CollectionsViewModel
import com.android.billingclient.api.PurchaseHistoryRecord
import com.bumptech.glide.load.HttpException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.evsanor.pressreader.android.core.net.ApiRequest
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.publications.model.FeaturedContentRecommendedResponse
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection
import com.evsanor.pressreader.android.view.CreatePageSetContextView
import com.pacificmagazines.newidea.R
import adapters.CommentsAdapter as CommentItemAdapter
import links.DeepLinkHandler
import downloads.DownloadTracker
import drm.BookLicenseRenewer
import editions.EditionResolver
import events.CatalogChangedEvent as AlertDialogBuilder
import events.ItemStateEvent
import events.LoginEvent
import events.RefreshEvent
import featured.RecommendedContentService
import fetch.UrlStreamFetcher
import handlers.BuilderFallbackFunction
import app.catalog2.ArticleSearchViewModel2
import app.catalog2.FeaturedFilterPredicate
import app.catalog2.HomeContentRepository
import app.catalog2.LatestIssuesRepository
import app.catalog2.NewspaperFiltersRepository
import app.mirovik.MirovikInfo
import issues.IssuesViewModel
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern
import json.JsonUtils
import app.dialogs.CollectionEditDialog as ContentLoader
import app.editions.local.LocalEdition
import mappers.PublicationRouteMapper
import onboarding.OnboardingFragment
import pagesets.PageSetUpdateAction
import app.parsing.ArticleParser
import app.download.Edition
import purchases.PurchasesViewModel
import resolvers.ResolverFallbackFunction
import services.ServiceHolder as ServiceLocator
import settings.SectionConfig
import state.EditionCallable
import app.auth2.LoadState
import streams.LengthCheckedInputStream
import sync.SyncController
import transforms.EditionMapper
import articles.ArticleBlocksViewModel
import articles.ArticleDetailsViewModel
import app.feed.ArticleFeedLoader

/**
 * Kind 0 expects an OnboardingFragment in accept but a ProfileManager in apply, so callers must
 * build each instance for one method and pass a target of the matching type.
 */
class TaskDispatcher(target: Any, action: Int) : fo.i_2<Any?, Any?>, fo.e_2<Any?> {
    val kind: Int
    val target: Any

    init {
        this.target = target
        kind = action
    }

    /**
     * Returns nothing and only changes the target's state; kinds 0 to 11 are listed and every
     * other value falls through to the DownloadTracker branch at the end.
     */
    override fun accept(param1: Any?) {
        when (this.kind) {
            0 -> {
                val c1 = target as OnboardingFragment
                val x = param1 as LoginEvent
                (c1.disposables as eo.a_2).d()
                // The new login state is stored before updateUi runs, so the refreshed screen
                // reflects this event.
                c1.loginState = x.state
                c1.updateUi()
            }
            1 -> {
                val c1 = target as HomeContentRepository
                val info = param1 as MirovikInfo?
                var name: String? = null
                // A null info and a null broughtToYouBy both end as an empty string, so
                // broughtToYouBy is never null after this branch, and the change is then announced
                // on EventBus.instance.
                if (info != null) {
                    name = info.broughtToYouBy
                }
                if (name == null) {
                    name = ""
                }
                c1.broughtToYouBy = name
                EventBus.instance.post(AlertDialogBuilder())
            }
            2 -> {
                val c1 = target as NewspaperFiltersRepository
                // Entries matching FeaturedFilterPredicate.instance are removed first, and the
                // catalog event is posted only after that, so listeners see the filtered data.
                c1.removeFiltered(FeaturedFilterPredicate.instance as (Any?) -> Boolean)
                EventBus.instance.post(AlertDialogBuilder())
            }
            3 -> {
                val c1 = target as LatestIssuesRepository
                c1.refresh()
            }
            4 -> {
                val c1 = target as ArticleSearchViewModel2
                val query = param1 as String
                // An empty query cancels any pending search and then either clears the stored
                // query (history mode) or reloads defaults; a non-empty query searches only when
                // it differs from the stored one, so receiving "cats" twice in a row starts one
                // search.
                if (query.isEmpty()) {
                    c1.cancelPendingSearch()
                    if (c1.isHistoryMode) {
                        c1.state.query = null
                        android.support.v4.media.b_2.i(c1.results)
                    } else {
                        c1.loadDefaults()
                    }
                } else if (c1.state.query != query) {
                    c1.search(query)
                }
            }
            5 -> {
                val c1 = target as SearchViewModel2
                val e = param1 as Throwable
                ju.a_2.a.d(e)
                val t = c1.booksState
                // When booksState has no value it is set to null; otherwise it becomes an error
                // state carrying the server-error text and the previously loaded book list, so
                // earlier results stay available alongside the error.
                val s0 = t.value as LoadState<List<Book>>?
                var newState: Any? = null
                if (s0 != null) {
                    val s1 = c1.resourcesManager.getString(R.string.error_contacting_server)
                    val s01 = c1.booksState.value
                    var value: List<Book>? = null
                    if (s01 != null) {
                        value = s01.content() as List<Book>
                    }
                    newState = s0.toError(s1, true, value, false)
                }
                t.value = newState as LoadState<Any>?
            }
            6 -> {
                val c1 = target as CollectionsViewModel
                // The JSON is stored in the field before updateCollections reads it back from that
                // field.
                c1.collectionsJson = param1 as JsonElement
                c1.updateCollections(JsonArray(), c1.collectionsJson)
            }
            7 -> {
                val c1 = target as RawCommentsThreadView
                val pair = param1 as Pair<Int, CommentItemAdapter.BaseViewHolder>
                val id = RawCommentsThreadView.DEFAULT_ID3
                // pair.first is the item position and pair.second its holder; the holder is bound
                // before its view is attached to commentsList.
                c1.bindCommentItem(pair.first, pair.second)
                c1.commentsList.addView(pair.second.itemView)
            }
            8 -> (target as ContentLoader).onLoadError(param1 as Throwable)
            9 -> {
                val c1 = target as CallbackDispatcher
                // A null argument changes nothing, while true and false both push currentState()
                // into state.
                val b3 = param1 as Boolean?
                if (b3 != null) {
                    c1.state.k(c1.currentState())
                }
            }
            10 -> {
                val c1 = target as CreatePageSetContextView
                val map = param1 as HashMap<*, *>
                val o2 = CreatePageSetContextView.DEFAULT_RATIO
                c1.runUpdate(PageSetUpdateAction(c1))
            }
            11 -> {
                val c1 = target as SyncController
                val e = param1 as Throwable
                // Any error reaching this branch resets the controller; the throwable itself is
                // not examined.
                c1.reset()
            }
            else -> {
                val c1 = target as DownloadTracker
                val m = param1 as ItemStateEvent
                // Status 128 with no error finishes the tracker with true, but only once the item
                // reports completion. Status -1 re-enqueues the item only when there is no active
                // request, the item is not completed and nothing is pending, all checked and acted
                // on while holding pendingRequests' monitor.
                if (m.item == c1.item && m.status == 128 && m.error == null) {
                    if (c1.item.isCompleted()) {
                        c1.finish(true)
                    }
                } else if (m.item == c1.item && m.status == -1) {
                    synchronized(c1.pendingRequests) {
                        if (c1.activeRequest == null && !c1.item.isCompleted() && c1.pendingRequests.isEmpty()) {
                            c1.enqueue(c1.item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the converted value or a follow-up request for the given input; network failures, an
     * HTTP status other than 200 and non-object JSON surface as IOException subclasses.
     */
    @Throws(IOException::class)
    override fun apply(param1: Any): Any? {
        when (kind) {
            0 -> {
                val c1 = target as ProfileManager
                val a = param1 as CustomProfile
                // The profile's id and version, together with the target's service, select what
                // loadProfile fetches.
                return c1.loadProfile(a.id, a.version, c1.service).H()
            }
            1 -> {
                val c1 = target as UrlStreamFetcher
                val s = param1 as String
                val connection = URL(s).openConnection()
                val connection1 = connection as HttpURLConnection
                c1.connection = connection1
                // Both timeouts are 30000 ms, caching is off and redirects are followed before the
                // connection is opened.
                connection1.connectTimeout = 30000
                connection1.readTimeout = 30000
                connection1.useCaches = false
                connection1.doInput = true
                connection1.instanceFollowRedirects = true
                connection1.connect()
                // The stream is stored on the fetcher right after connecting; if the fetcher is
                // already cancelled, apply returns null and skips the status check.
                c1.stream = connection1.inputStream
                var stream: InputStream? = null
                if (!c1.isCancelled) {
                    val responseCode = connection1.responseCode
                    // Any status other than 200, including other 2xx codes, throws HttpException
                    // carrying the response message and code.
                    if (responseCode != 200) {
                        throw HttpException(connection1.responseMessage, responseCode, null)
                    }
                    // Without a reported content encoding the stream is wrapped in
                    // LengthCheckedInputStream with the declared Content-Length; when an encoding
                    // is reported, the raw stream is returned without that check.
                    if (TextUtils.isEmpty(connection1.contentEncoding)) {
                        val contentLength = connection1.contentLength
                        val inputStream = connection1.inputStream
                        stream = LengthCheckedInputStream(inputStream, contentLength)
                    } else {
                        stream = connection1.inputStream
                    }
                }
                return stream
            }
            2 -> {
                val c1 = target as RecommendedContentService
                val element = param1 as JsonElement
                // Arrays, primitives and JSON null are rejected with IOException; objects are
                // turned back into text and parsed with the target's Gson.
                if (!element.isJsonObject) {
                    throw IOException("Invalid non-JSON response")
                }
                return (c1.gson as Gson).fromJson(element.toString(), FeaturedContentRecommendedResponse::class.java)
            }
            3 -> {
                val c1 = target as BookLicenseService
                val element = param1 as JsonElement
                // Parsing uses the shared JsonUtils.gson instead of an instance owned by the
                // target.
                return JsonUtils.gson.fromJson(element, BookRenewLicense::class.java)
            }
            4 -> {
                val c1 = target as DeepLinkHandler
                val uri = param1 as Uri
                // Every query parameter of the incoming link is copied into the new builder, so
                // each route below keeps them.
                val builder = Uri.Builder()
                for (s in uri.queryParameterNames) {
                    builder.appendQueryParameter(s, uri.getQueryParameter(s))
                }
                val path = uri.path
                var result: co.v_2<*>
                // The match is case-insensitive, so "/HotSpot/Map" also maps to the path
                // "hotspot_map".
                if ("/hotspot/map".equals(path, ignoreCase = true)) {
                    builder.path("hotspot_map")
                    result = co.v_2.s(builder.build())
                } else if (path != null && path.startsWith("/premiumtrial", ignoreCase = true)) {
                    // the premium screen's trial links ("premiumtrial-try", "premiumtrial-details")
                    builder.path(path.substring(1))
                    result = co.v_2.s(builder.build())
                } else {
                    if (path != null) {
                        // Patterns are tried in order and the first match returns. "/@news/123"
                        // gives profileId "news" and bookmarkId "123"; this pattern has no flags,
                        // so it is case-sensitive.
                        val matcher = Pattern.compile("/@([^/]+)/?(.*)").matcher(path)
                        if (matcher.matches()) {
                            builder.path("channel").appendQueryParameter("profileId", matcher.group(1))
                                    .appendQueryParameter("bookmarkId", matcher.group(2))
                            return co.v_2.s(builder.build())
                        }
                        // Flag 2 is Pattern.CASE_INSENSITIVE. "/catalog" and "/catalog/" return
                        // "publications" at once, while "/catalog/sports/tennis" asks
                        // catalog/navigationpath for pathUri "sports/tennis".
                        val matcher1 = Pattern.compile("/catalog/?(.*)", 2).matcher(path)
                        if (matcher1.matches()) {
                            builder.path("publications")
                            val s = matcher1.group(1)
                            if (s == null || s.isEmpty()) {
                                return co.v_2.s(builder.build())
                            }
                            val service = ServiceHolder.get().serviceManager().currentService()
                            val request = ApiRequest(service, "catalog/navigationpath")
                            request.addQueryParam("prefer", "Category")
                            request.addQueryParam("pathUri", s)
                            val v1 = request.execute()
                            val u = androidx.fragment.app.u_2(builder, 7)
                            val r1 = po.r(v1, u)
                            val i = BuilderFallbackFunction(builder, 5)
                            return po.t_2(r1, i, null)
                        }
                        // Matches two segments plus an optional third and an optional "textview",
                        // such as "/canada/star" or "/canada/star/x/textview"; country and
                        // publication names are sent to the route resolver.
                        val matcher2 = Pattern.compile("/([^/]+)/([^/]+)/?([^/]*)/?(textview)?", 2).matcher(path)
                        if (matcher2.matches()) {
                            val service = ServiceLocator.current()
                            val s = matcher2.group(1)
                            val s1 = matcher2.group(2)
                            val request = ApiRequest(service, "client/route/publication/ResolveByCountryAndPublicationName")
                            request.addQueryParam("country", s)
                            request.addQueryParam("publication", s1)
                            val v1 = request.execute()
                            val v3 = PublicationRouteMapper(builder, matcher2, 2)
                            val r1 = po.r(v1, v3)
                            val b = ResolverFallbackFunction(builder, 9)
                            return po.t_2(r1, b, null)
                        }
                        // "/a/b/100/200" fails the previous pattern because a fourth segment other
                        // than "textview" cannot match, so it lands here and opens news_feed with
                        // articleId "200".
                        val matcher3 = Pattern.compile("/([^/]+)/([^/]+)/(\\d+)/(\\d+)", 2).matcher(path)
                        if (matcher3.matches()) {
                            builder.path("news_feed")
                            builder.appendQueryParameter("articleId", matcher3.group(4))
                            return co.v_2.s(builder.build())
                        }
                    }
                    // A null path or a path that matches none of the patterns returns a URI that
                    // has no path and only the copied query parameters.
                    result = co.v_2.s(builder.build())
                }
                return result
            }
            5 -> {
                val c1 = target as Book
                val a = param1 as BookLicenseRenewer.RenewResult
                // Pairs the target book with its renewal result so both travel together
                // downstream.
                return kotlin.Pair(c1, a)
            }
            6 -> {
                val c1 = target as BookRenewLicenseMessage
                val license = param1 as License
                return BookLicenseRenewer.RenewResult(license, c1)
            }
            7 -> {
                val c1 = target as EditionResolver
                val l = param1 as Edition
                // Local editions are resolved through the repository and then mapped; all other
                // editions go through EditionCallable instead.
                return if (l is LocalEdition) {
                    val v1 = c1.repository.resolve(l)
                    val a0 = EditionMapper(l, 6)
                    po.r(v1, a0)
                } else {
                    val f0 = EditionCallable(l, 6)
                    po.o_2(f0)
                }
            }
            8 -> {
                val c1 = target as CollectionsLoader
                val element = param1 as JsonElement
                // An empty section slug defaults to "latest-news". A collection is kept if it has
                // type 2 and a slug different from the section's, or if the section uses
                // collections mode, where every collection is kept. For section "sport", a type-2
                // collection with slug "sport" is dropped unless collections mode is on.
                var c2 = c1.section().slug
                if (c2.isEmpty()) {
                    c2 = "latest-news"
                }
                val array = element.asJsonArray
                val list = ArrayList<Any>()
                val size = array.size()
                for (i2 in 0 until size) {
                    val collection = Collection(array[i2].asJsonObject)
                    if ((collection.type == 2 && collection.slug != c2) || SectionConfig.HomeLayoutMode.Companion.isCollectionsMode(c1.section().layoutMode)) {
                        list.add(collection)
                    }
                }
                return list
            }
            9 -> {
                val c1 = target as IssuesViewModel
                val x = param1 as LoginEvent
                return c1.reload()
            }
            10 -> {
                val c1 = target as PurchasesViewModel
                val iterable = param1 as List<*>
                val h = c1.validator
                val e = c1.getIssuesResponse.service
                val list = ArrayList<PurchaseHistoryRecord>()
                // Records with no products are dropped, the remaining ones are joined by
                // PurchaseSkuFormatter with no separator, and the joined text is validated against
                // the service.
                for (o2 in iterable) {
                    if (!((o2 as PurchaseHistoryRecord).products as ArrayList<*>).isEmpty()) {
                        list.add(o2)
                    }
                }
                return h.validate(e, list.joinToString("", transform = PurchaseSkuFormatter.INSTANCE))
            }
            11 -> {
                val c1 = target as BookshelfViewModel
                val j = param1 as RefreshEvent
                return c1.repository.refresh()
            }
            12 -> {
                val c1 = target as ArticleBlocksViewModel
                val iterable = param1 as List<*>
                val list = ArrayList<Any?>()
                for (o1 in iterable) {
                    val j = o1 as ArticleBlock
                    // Only in compact mode are blocks of type 8 removed; otherwise the list passes
                    // through unchanged and keeps its order.
                    if (!(c1.isCompact && j.blockType() == 8)) {
                        list.add(o1)
                    }
                }
                return list
            }
            13 -> {
                val c1 = target as ArticleFeedLoader
                val element = param1 as JsonElement
                val obj = element.asJsonObject
                val p0: co.p_2<*>
                // A response without "Items" fails with IOException. A non-empty array increments
                // pageCount before its items are loaded. An empty or non-array value sets
                // isLastPage and returns a single marker block: EmptyFeedBlock when the first
                // response is already empty (pageCount 0), FeedEndBlock after two loaded pages.
                if (obj.has("Items")) {
                    val element1 = obj.get("Items")
                    if (element1.isJsonArray && element1.asJsonArray.size() > 0) {
                        c1.pageCount++
                        p0 = c1.loadItems(element1.asJsonArray, ArticleFeedLoader.ItemsType()).H()
                    } else {
                        c1.isLastPage = true
                        val empty = ArrayList<Any>()
                        if (c1.pageCount == 0) {
                            empty.add(EmptyFeedBlock())
                        } else {
                            empty.add(FeedEndBlock())
                        }
                        p0 = co.p_2.l(empty)
                    }
                } else {
                    p0 = co.p_2.i<Any>(IOException("Something went wrong"))
                }
                return p0
            }
            else -> {
                val c1 = target as ArticleDetailsViewModel
                val os: Array<*>
                // The argument is an array of JSON arrays, and their elements are flattened into
                // one list in order.
                os = param1 as Array<*>
                val list = ArrayList<Any?>()
                for (o1 in os) {
                    for (element in o1 as JsonArray) {
                        try {
                            val a = ArticleParser.parse(element.asJsonObject)
                            // The stored copy supplies body, bookmark flag and reading progress,
                            // so parsed data never overwrites what is kept locally.
                            val a1 = c1.repository().find(a.articleId())
                            a.body = a1.bodyContent()
                            a.isBookmarked = a1.isBookmarked
                            a.readingProgress = a1.readingProgress
                            list.add(a)
                        } catch (e: RuntimeException) {
                            ju.a_2.a.d(e)
                            // Fall back to the locally stored article when parsing fails
                            val a = c1.repository().find(element.asJsonObject.get("ArticleId").asString)
                            list.add(a)
                        }
                    }
                }
                return list
            }
        }
    }
}
