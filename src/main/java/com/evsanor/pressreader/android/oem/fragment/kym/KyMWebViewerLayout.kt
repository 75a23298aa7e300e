/*
 * Shows server-supplied HTML in this WebViewerLayout for a given page type, and hides the whole
 * layout when the configuration turns web content off. loadPageContent builds a URL and fetches
 * JSON text over HTTP. parseWebContent turns that text into WebContent and writes it to a per-page
 * cache file, then showWebContent renders the HTML and sets the height. On a timeout or refused
 * connection the cached copy is shown instead; other failures set the height to zero. Links tapped
 * in the web view go through handleUriParams, and any link it does not handle is opened through an
 * ACTION_VIEW intent.
 */
package com.evsanor.pressreader.android.oem.fragment.kym

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import ads.AdItem
import ads.AdPosition
import ads.BannerPlacement
import advertising.AdvertisementFramework
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.GsonBuilder
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.view.WebViewerLayout
import app.component2.AppComponentImpl
import di.SplashFragment
import util.Density
import app.reader.newspaper.IssueInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Date
import java.util.Objects
import javax.inject.Inject
import navigation.NavigationListener
import navigation.routerFragment
import pages.PageType
import app.component2.AppContainer
import app.auth2.StorageHelper
import util.Streams

class KyMWebViewerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebViewerLayout(context, attrs, defStyleAttr) {
    /**
     * JSON shape read by Gson. height is multiplied by Density.scale in setHeight to get pixels,
     * and admob equal to 1 lets showWebContent insert a banner at child index 0.
     */
    data class WebContent(
        val height: Int,
        val html: String,
        val admob: Int,
    )

    /**
     * Cache file record: modified is the write time in epoch milliseconds, and url is the request
     * that produced the data.
     */
    data class CachedContent(
        val data: WebContent,
        val modified: Long,
        val url: String,
    )

    companion object {
        /**
         * Milliseconds, applied separately to the connect and the read.
         */
        const val REQUEST_TIMEOUT = 5000
        /**
         * Calls to loadPageContent within 2000 ms of the last accepted load are dropped.
         */
        const val RELOAD_MINIMUM_DELAY = 2000
        const val CACHE_DIRECTORY = "WebContent"
        /**
         * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which fits in an Int.
         */
        const val CACHE_EXPIRATION_PERIOD: Int = 2 * 24 * 60 * 60 * 1000 //two days

        @JvmStatic
        fun onWebContentLoadError(layout: KyMWebViewerLayout, pageName: PageType, url: String, e: Throwable) = layout.onWebContentLoadError(pageName, url, e)
    }

    private val compositeDisposable = eo.a_2()

    @Inject
    lateinit var advertisementFramework: AdvertisementFramework

    private val dialogRouter: RouterFragment? by lazy {
        (context as? NavigationListener)?.routerFragment()
    }

    private val pageController by lazy { AppContainer.instance().pageController() }

    private val gson = GsonBuilder().create()

    /**
     * Epoch milliseconds of the last accepted load; it starts at 0, so the first call always
     * passes the throttle.
     */
    private var lastLoadTime: Long = 0

    /**
     * Set on every loadPageContent call, throttled ones included, and read later by showWebContent
     * to choose the banner placement.
     */
    private var webContentType: PageType? = null

    private val adsRepository = AppContainer.instance().adsRepository

    init {
        // Member injection of the advertisement framework
        val component = SplashFragment.Companion.component()
        if (component != null) {
            val framework = (component as AppComponentImpl).dependencies.advertisementFramework()
            Objects.requireNonNull(framework, "Cannot return null from a non-@Nullable component method")
            KyMWebViewerLayout_MembersInjector.injectAdvertisementFramework(this, framework)
        }
        // When GONE, loadPageContent returns at once, so no request is ever made.
        visibility = if (AppContainer.instance().configuration().features.webContentEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Reads the whole response body and rejoins the lines with '\n', with no trailing newline: a
     * body "a\r\nb\n" yields "a\nb". Connection errors such as SocketTimeoutException or
     * ConnectException propagate to the caller, where onWebContentLoadError tells them apart.
     */
    private fun loadDataFromUrl(url: String): String {
        val result = StringBuilder()
        var urlConnection: HttpURLConnection? = null
        val inputStreamReader: InputStreamReader

        urlConnection = URL(url).openConnection() as HttpURLConnection
        urlConnection.connectTimeout = REQUEST_TIMEOUT
        urlConnection.readTimeout = REQUEST_TIMEOUT

        inputStreamReader = InputStreamReader(urlConnection.inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)

        try {
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                if (result.isNotEmpty()) {
                    result.append('\n')
                }
                result.append(line)
            }
        } finally {
            bufferedReader.close()
            inputStreamReader.close()
        }

        return result.toString()
    }

    private fun loadWebContentData(url: String, pageName: PageType) {
        // Each chain is added to compositeDisposable, so the d() call in onDetachedFromWindow
        // reaches it. The fetched text goes to parseWebContent and then to showWebContent, and the
        // Throwable lambda forwards failures to onWebContentLoadError.
        compositeDisposable.c(co.v_2.r { loadWebContentText(url) }
            .F(yo.a_2.c)
            .t { result -> parseWebContent(url, pageName, result) }
            .k { th -> onWebContentLoadError(pageName, url, th) }
            .u(do_.a_2.a())
            .t { result -> showWebContent(result) }
            .A()
        )
    }

    private fun onWebContentLoadError(pageName: PageType, url: String, e: Throwable) {
        // Only a timeout or a refused connection falls back to the cache. Any other error, such as
        // malformed JSON, collapses the height to 0.
        if ((e is SocketTimeoutException) || (e is ConnectException)) {
            readFromCache(pageName, url)
        } else {
            layoutParams.height = 0
        }
    }

    private fun parseWebContent(url: String, pageName: PageType, result: String): WebContent? {
        val Log = ju.a_2.a
        Log.o("KYM WEB VIEW")
        Log.a("$url\n$result")

        // Gson returns null for empty input, and in that case nothing is cached.
        val data = gson.fromJson(result, WebContent::class.java)
        data?.let { writeToCache(it, pageName, url) }
        return data
    }

    @Throws(IOException::class)
    private fun loadWebContentText(url: String): String {
        return loadDataFromUrl(url)
    }

    /**
     * Maps a page type to its ad slot; LIBRARY uses DOWNLOADED. Any other type returns null,
     * meaning no banner.
     */
    private fun bannerPlacement(pageType: PageType): BannerPlacement? {
        return when (pageType) {
            PageType.PAGE_0 -> BannerPlacement.PAGE_0
            PageType.PAGE_N1 -> BannerPlacement.PAGE_N1
            PageType.HOME -> BannerPlacement.HOME
            PageType.EXPLORE -> BannerPlacement.EXPLORE
            PageType.LIBRARY -> BannerPlacement.DOWNLOADED
            PageType.ORDER -> BannerPlacement.ORDER
            else -> null
        }
    }

    private fun processCommand(uri: Uri, mode: KymWebViewerFragment.ViewMode?): Unit = with(uri) {
        // cid takes priority over maincid. isOnline is true only when order is exactly "1".
        val remoteId = getQueryParameter("cid") ?: getQueryParameter("maincid")
        val isOnline = if ((getQueryParameter("order") ?: "0") == "1") true else false
        val date = getQueryParameter("date") ?: ""
        when (host) {
            "buy" -> {
                // buy always passes true for the flag that purchase takes from isOnline.
                dialogRouter?.let { pageController.openPurchase(it, remoteId, null, date, true, -1) }
            }
            "purchase" -> {
                dialogRouter?.let { pageController.openPurchase(it, remoteId, null, date, isOnline, -1) }
            }
            "height" -> {
                // A missing or non-numeric height counts as 0. In SMALL or FULLSCREEN mode a 0
                // height calls handleBack and any other height is ignored; in other modes the
                // layout is resized.
                val height = getQueryParameter("height")?.toIntOrNull() ?: 0
                if (mode == KymWebViewerFragment.ViewMode.SMALL || mode == KymWebViewerFragment.ViewMode.FULLSCREEN) {
                    if (height == 0) {
                        dialogRouter?.handleBack()
                    }
                } else {
                    setHeight(height)
                }
            }
            else -> Unit
        }
    }

    private fun readFromCache(pageName: PageType, url: String) {
        compositeDisposable.c(co.v_2.r { readCachedContent(pageName, url) }
            .F(yo.a_2.c)
            .k { e ->
                onCacheReadError(e)
            }
            .u(do_.a_2.a())
            .t { result -> showWebContent(result) }
            .A())
    }

    private fun onCacheReadError(e: Throwable) {
        // Runs when reading the cache fails, for example on unreadable JSON.
        webView.layoutParams.height = 0
    }

    /**
     * Falls back to empty HTML with height 0 and admob 0 when the file is missing, expired or
     * mismatched. A record written one day ago is used; one written three days ago is not. ORDER
     * pages also need the stored url to equal the requested one.
     */
    private fun readCachedContent(pageName: PageType, url: String): WebContent {
        var data: WebContent

        data = WebContent(0, "<HTML></HTML>", 0)

        // One file per pageName.value, so each write replaces that page's previous entry.
        val file = File(StorageHelper.cacheDirectory(CACHE_DIRECTORY), pageName.value)
        if (file.exists()) {
            val inputStream = FileInputStream(file)
            val result = Streams.readText(inputStream)

            gson.fromJson(result.toString(), CachedContent::class.java)
                ?.let { cache ->
                    if ((Date().time - cache.modified < CACHE_EXPIRATION_PERIOD)
                        && (pageName != PageType.ORDER || url == cache.url)
                    ) {
                        data = cache.data
                    }
                }
        }

        return data
    }

    private fun setHeight(height: Int) {
        val params = webView.layoutParams
        // For example, height 250 with a scale of 2.0 gives 500 px.
        params.height = (height * Density.scale).toInt()
        if (params is AppBarLayout.LayoutParams) {
            params.bottomMargin = Density.bottomInset(context)
        }
        // Assigning the params back makes the web view lay out again at the new size.
        webView.layoutParams = params
    }

    private fun showWebContent(result: WebContent) {

        // A banner is added only when admob is 1, a page type has been recorded, and that type
        // maps to a placement.
        if ((result.admob == 1) && (webContentType != null) && (bannerPlacement(webContentType!!) != null)) {
            (adsRepository.getAd(bannerPlacement(webContentType!!)!!, AdPosition.TOP) as AdItem.Banner?)?.let { item ->
                this.addView(advertisementFramework.createView(context, item), 0)
            }
        }
        webView.loadDataWithBaseURL("", result.html, "text/html", "UTF-8", "")

        setHeight(result.height)
    }

    /**
     * Stamps the record with the current time, which readCachedContent later compares against
     * CACHE_EXPIRATION_PERIOD.
     */
    private fun writeToCache(data: WebContent, pageName: PageType, url: String) {
        val result = gson.toJson(CachedContent(data, Date().time, url))
        val file = File(StorageHelper.cacheDirectory(CACHE_DIRECTORY), pageName.value)
        Streams.writeText(result.toString(), file)
    }

    // Returns null when the URI is not handled here, true when it was handled
    // and false when the web view should go on loading it
    fun handleUriParams(
        viewMode: KymWebViewerFragment.ViewMode?,
        uri: Uri,
        calledFromController: Boolean = false
    ): Boolean? {
        // An opaque URI such as mailto:x is left unhandled, so the web view client opens it
        // externally.
        if (uri.isOpaque) {
            return null
        }

        // For ordinary links, the first query parameter whose integer value is 1 and whose name is
        // smallview, fullscreen or keep decides the result. "smallview=true" does not count,
        // because toIntOrNull gives null.
        if (uri.scheme != "kym" && uri.scheme != "cmd") {
            uri.let {
                for (parameter in uri.queryParameterNames) {
                    val value = uri.getQueryParameter(parameter)?.toIntOrNull() == 1
                    if (value) {
                        when (parameter) {
                            "smallview" -> {
                                if (viewMode == KymWebViewerFragment.ViewMode.SMALL) {
                                    return false
                                }

                                dialogRouter?.let { router ->
                                    if (calledFromController)
                                        router.closeCurrent()

                                    val arguments = Bundle()
                                    // The full link, including its query, becomes WEB_URL for the
                                    // new viewer.
                                    arguments.putString("WEB_URL", it.toString())
                                    pageController.openWebViewer(router, arguments)
                                }

                                return true
                            }

                            "fullscreen" -> {
                                if (viewMode == KymWebViewerFragment.ViewMode.FULLSCREEN) {
                                    return false // do not do anything
                                }

                                dialogRouter?.let { router ->
                                    if (calledFromController)
                                        router.closeCurrent()

                                    val arguments = Bundle()
                                    arguments.putString("WEB_URL", it.toString())
                                    pageController.openWebViewer(router, arguments)
                                }

                                return true
                            }
                            "keep" -> return false
                        }
                    }
                }
            }
            // No recognised flag was set, so the caller decides what to do with the link.
            return null
        } else {
            // Every kym or cmd link counts as handled, even when its host matches no command.
            processCommand(uri, viewMode)
            return true
        }
    }

    override fun loadPageContent(pageName: PageType, issueId: IssueInfo?, pageNumber: Int) {
        webContentType = pageName
        // Loads at t and t+1500 ms: the second is dropped; a load at t+2500 ms runs.
        if (visibility != View.VISIBLE || (Date().time - lastLoadTime < RELOAD_MINIMUM_DELAY)) {
            return
        }

        lastLoadTime = Date().time

        setBackgroundColor(0x00000000)

        val webUrl = AppContainer.instance().linkExtender as KymWebLinkExtender
        // Only PAGE_0 and PAGE_N1 pass the page number when building the URL.
        val url = when (pageName) {
            PageType.PAGE_0,
            PageType.PAGE_N1 -> webUrl.webContentUrl(pageName, issueId, pageNumber)
            else -> webUrl.webContentUrl(pageName, issueId)
        }

        loadWebContentData(url, pageName)

        // Each accepted load installs a new client, replacing the previous one.
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val Log = ju.a_2.a
                Log.o("DEBUGDEBUG")
                Log.a("shouldOverrideUrlLoading: $url")

                url?.let {
                    val uri = Uri.parse(it)
                    // KEEP mode means smallview and fullscreen flags open a new viewer rather than
                    // staying put.
                    when(handleUriParams(KymWebViewerFragment.ViewMode.KEEP, uri))  {
                        true -> return true
                        false -> return false
                        else -> Unit
                    }
                    // Only links that handleUriParams leaves unhandled reach this point. If
                    // starting the activity fails, the error is logged, and returning true still
                    // stops the web view from loading the link.
                    try {
                        (context as Activity).startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        ju.a_2.a.e(e, "KyMWebViewerLayout")
                    }
                }
                return true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.d()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Allows the parent to intercept touch events again before this view handles the event.
        parent.requestDisallowInterceptTouchEvent(false)
        return super.onTouchEvent(ev)
    }
}
