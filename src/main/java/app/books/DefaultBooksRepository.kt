/*
 * Serves the books catalog: it decides whether books are available, loads paged book lists by
 * category, and sends purchase, license, renewal and return requests. Availability is cached in
 * hasBooks after the first catalog probe, which asks for a first page of size 0 and needs a total
 * above zero. The async check and the blocking check read and fill that same cache. Paged loads
 * first make sure the library list in books exists, then check availability, then run the category
 * query. refresh moves state from Idle to loading to Loaded and notifies listeners, and clear
 * resets the caches and cancels running work.
 */
package app.books

import com.google.gson.JsonObject
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense
import app.auth2.LoadState
import app.books.BooksApi
import localdata.BooksLocalSource
import app.books.BooksNetwork
import app.books.LicenseSource
import booklists.BookListType as BookCategory
import app.component2.AppContainer
import app.drm.LicenseState
import library.LibraryBookItem
import logging.Log2
import app.reader.newspaper.FilterFactory
import app.reader.newspaper.IssueInfo
import endpoints.ApiEndpoints
import network.LibraryNetwork
import app.net.RequestErrorHandlers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.schedulers.MainScheduler as MainSchedulers
import io.reactivex.Single as ResultSingle
import app.tasks.WorkSchedulers
import util.Density as DeviceInfo
import com.evsanor.pressreader.android.core.net.ApiRequest

/**
 * BooksApi runs the catalog queries, while the network sources supply the base URL, the active
 * service and the parsers for raw ApiRequest calls.
 */
internal class DefaultBooksRepository(
    private val api: BooksApi,
    private val localSource: BooksLocalSource,
    private val licenseSource: LicenseSource,
    private val networkSource: BooksNetwork,
    private val libraryApi: LibraryNetwork
) : BookDataSource {
    /** The books of the user's library, once loaded (the library page callback sets them). */
    @JvmField
    var books: List<Book>? = null
    /**
     * Filled by refreshBanner only when it gets a full set of 3 or 4 books; otherwise it is empty.
     */
    private var bannerBooks: List<Book> = emptyList()
    /** The state of the books page; the load callbacks write it (f_2 kind 4). */
    @JvmField
    var state: LoadState<BookPagedResult> = LoadState.Idle()
    private var booksState: LoadState<BookPagedResult>
        get() = state
        set(value) {
            state = value
        }
    /** Whether the catalog offers books; the page callbacks also set it from a page's total. */
    @JvmField
    var hasBooks: LoadState<Boolean> = LoadState.Idle()
    /**
     * Alias of hasBooks; a Loaded value here is what both availability checks return before making
     * any network call.
     */
    private var availabilityState: LoadState<Boolean>
        get() = hasBooks
        set(value) {
            hasBooks = value
        }

    /**
     * Holds the refresh subscription so clear can dispose it; CompositeDisposable.clear disposes
     * the held items and leaves the bag usable.
     */
    private val subscriptions = DisposableBag()

    override fun getResultsObservable(): LoadState<BookPagedResult>
        = booksState

    val bookBanners: List<Book>
        get() = bannerBooks

    private val listeners = mutableListOf<(LoadState<BookPagedResult>) -> Unit>()

    /** The listener gets the books state now and each time a refresh has loaded the books. */
    override fun addListener(listener: (LoadState<BookPagedResult>) -> Unit) {
        listeners += listener
        // Called at once with the current state, which may still be Idle or loading.
        listener(booksState)
    }

    /** The books of the last loaded page; empty until a refresh has loaded them. */
    override fun getBooks(): List<Book> = (booksState as? LoadState.Loaded<BookPagedResult>)?.data?.items ?: emptyList()

    override fun refresh() {
        // Iterates over a copy, so a listener that adds another listener during the callback does
        // not change the list being walked. Listeners run only on success, because the inner
        // refresh calls its action only there.
        refresh { listeners.toList().forEach { it(booksState) } }
    }

    override fun isBookInLibrary(book: LibraryBookItem?): Boolean {
        // True only when a book is given, the library list is loaded and it holds an entry with
        // the same cid; before the list is loaded the result is false.
        return book != null && books?.any { it.cid == book.cid } == true
    }

    override fun fetchBooks(filter: NewspaperFilter, query: String?, page: Int): ResultSingle<BookPagedResult> {
        // A filter that is not for books gets an empty result instead of an error.
        if (filter.issueType != IssueInfo.Type.Book) {
            return ResultSingle.just(BookPagedResult())
        }

        // Each known type maps to one catalog category, and ALL maps to none. page is passed on as
        // the size and query as the start, so a non-null query becomes a page cursor in
        // queryBooks. Any other or missing type throws here, not inside the Single.
        return when (filter.params?.type) {
            NewspaperFilter.Params.Type.JUST_ADDED -> {
                loadPagedBooks(page, query, filter) { i, s, f ->
                    queryBooks(i, s, f, listOf(BookCategory.justadded))
                }
            }
            NewspaperFilter.Params.Type.FEATURED -> {
                loadPagedBooks(page, query, filter) { i, s, f ->
                    queryBooks(i, s, f, listOf(BookCategory.featured))
                }
            }
            NewspaperFilter.Params.Type.NEWS_RELEASES -> {
                loadPagedBooks(page, query, filter) { i, s, f ->
                    queryBooks(i, s, f, listOf(BookCategory.newreleases))
                }
            }
            NewspaperFilter.Params.Type.ALL -> {
                loadPagedBooks(page, query, filter) { i, s, f ->
                    queryBooks(i, s, f, emptyList())
                }
            }
            else -> error("Book type should have filter.")
        }
    }

    override fun purchaseBook(bookPurchaseProduct: BookPurchaseProduct): ResultSingle<Unit> {
        // The purchase endpoint falls back to an empty base when it is unset.
        val request = ApiRequest(
            ApiEndpoints.purchase.get() ?: "",
            networkSource.serviceManager.activeService(),
            "v1/purchase/checkout"
        )
        val body = JsonObject()
        body.addProperty("ProductToken", bookPurchaseProduct.productToken)
        request.body = body.toString()
        // The response body is dropped, and failures go through the shared checkout error handler.
        return request.post()
            .map { Unit }
            .onErrorResumeNext(RequestErrorHandlers.checkout)
    }

    override fun clear() {
        // Resetting both states to Idle lets the next refresh and the next availability check run
        // again; the library list in books is kept.
        availabilityState = LoadState.Idle()
        bannerBooks = emptyList()
        booksState = LoadState.Idle()
        // Disposes a refresh that is still running, so its callback cannot write state after the
        // reset.
        subscriptions.clear()
    }

    fun refresh(action: (BookPagedResult) -> Unit) {
        // Only an Idle state starts a load, so calls made while loading or after a success do
        // nothing until clear or a failure sets Idle again.
        if (booksState is LoadState.Idle) {
            booksState = booksState.loading()

            val filter =
                FilterFactory.create(NewspaperFilter.Params(NewspaperFilter.Params.Type.FEATURED), 1)
            // When the catalog is unavailable, state becomes Loaded with an empty result and
            // fetchBooks is not called; otherwise fetchBooks gets page 0, which ends up as the
            // query size.
            subscriptions.add(
                checkBooksAvailable()
                    .flatMap { available ->
                        if (available) fetchBooks(filter, null, 0) else ResultSingle.just(BookPagedResult())
                    }
                    .subscribeOn(WorkSchedulers.io)
                    .observeOn(MainSchedulers.get())
                    .subscribe({ result ->
                        booksState = LoadState.Loaded(result, false)
                        // action runs on the main scheduler after state is Loaded, so listeners
                        // read the new state.
                        action(result)
                    }, {
                        // A failure returns the state to Idle so a later refresh retries;
                        // listeners are not called.
                        booksState = LoadState.Idle()
                    })
            )
        }
    }

    /**
     * The lock covers only the cache read and the building of the Single; the doOnSuccess that
     * writes availabilityState runs later on the io scheduler, outside it.
     */
    @Synchronized
    override fun checkBooksAvailable(): ResultSingle<Boolean> {
        Log2.tag("DefaultBooksRepository")
        Log2.info("DefaultBooksRepository | isBooksAvailable | param == ${AppContainer.instance().config().books.enabled} | url == ${ApiEndpoints.booksCatalog.get()}")
        if (availabilityState is LoadState.Loaded) {
            val state = (availabilityState as LoadState.Loaded<Boolean>).data
            return ResultSingle.just(state)
        }

        return if (isBooksEnabled()) {
            // A failed probe becomes an empty result, so it caches false. For example, a total of
            // 12 caches true, and missing metadata caches false.
            api.getBooks(0)
                .onErrorResumeNext { ResultSingle.just(BookPagedResult()) }
                .doOnSuccess { availabilityState = LoadState.Loaded((it.metadata?.total ?: 0) > 0, false) }
                .map { (availabilityState as? LoadState.Loaded<Boolean>)?.data ?: false }
                .subscribeOn(WorkSchedulers.io)
        } else {
            // A disabled catalog gives false without caching it, so a later check reads the
            // session and config again.
            ResultSingle.just(false)
        }
    }

    override fun getBookState(book: Book?): ResultSingle<LicenseState> {
        val bookId = book?.id
        // A missing book or id gives LicenseState.None without any request.
        if (book != null && bookId != null) {
            return ApiRequest(
                networkSource.baseUrl(),
                networkSource.serviceManager.activeService(),
                "v1/books/$bookId/licenses/effective"
            ).get()
                .map { networkSource.parseLicenseState(it) }
                .flatMap { state ->
                    // A book with an effective license belongs to the cached library list
                    if (state != LicenseState.None) {
                        // Only a list that is already loaded is extended: a null books stays null,
                        // so loadPagedBooks still fetches the full list, and a cid already present
                        // is not added twice.
                        books = books?.let { cached -> if (cached.any { it.cid == book.cid }) cached else cached + book }
                    }
                    ResultSingle.just(state)
                }
        }
        return ResultSingle.just(LicenseState.None)
    }

    /**
     * Blocking form of checkBooksAvailable that shares its cache; it waits on the probe, so the
     * calling thread blocks until the probe ends.
     */
    override fun isAvailable(): Boolean {
        Log2.tag("DefaultBooksRepository")
        Log2.info("DefaultBooksRepository | isBooksAvailableSync | param == ${AppContainer.instance().config().books.enabled} | url == ${ApiEndpoints.booksCatalog.get()}")
        if (availabilityState is LoadState.Loaded) {
            val state = (availabilityState as LoadState.Loaded<Boolean>).data
            return state
        }

        if (isBooksEnabled()) {
            // A failed probe is logged and cached as false, so later calls return false without
            // retrying until clear.
            availabilityState = try {
                LoadState.Loaded(
                    (api.getBooks(0).subscribeOn(WorkSchedulers.io).blockingGet().metadata?.total
                        ?: 0) > 0,
                    false
                )
            } catch (e: Exception) {
                Log2.error(e)
                LoadState.Loaded(false, false)
            }

            return (availabilityState as LoadState.Loaded<Boolean>).data
        }

        // A disabled catalog returns false and leaves the cache untouched.
        return false
    }

    /**
     * Blocks the calling thread for up to two catalog queries.
     */
    fun refreshBanner() {
        Log2.tag("DefaultBooksRepository")
        Log2.debug("loadBooksForBannerSync")

        try {
            // A tablet wants 4 banner books and a phone wants 3.
            val maxSize = if (DeviceInfo.isTablet()) 4 else 3
            val bookResult = queryBooks(maxSize, null, FilterFactory.defaultFilter(), listOf(BookCategory.featured))
                .flatMap { result ->
                    // Too few featured books: fall back to the whole catalog
                    if ((result.items?.size ?: 0) < maxSize) {
                        queryBooks(maxSize, null, FilterFactory.defaultFilter(), emptyList())
                    } else {
                        ResultSingle.just(result)
                    }
                }.blockingGet()
            // The banner keeps books only when the final list reaches maxSize, so a phone that
            // gets 2 books from both queries shows no banner; a longer list is kept whole.
            bannerBooks = if ((bookResult.items?.size ?: 0) >= maxSize) bookResult.items ?: emptyList() else emptyList()
        } catch (e: Throwable) {
            Log2.tag("DefaultBooksRepository")
            Log2.error(e.message ?: "")
        }
    }

    override fun getLicense(book: Book, useCover: Boolean): ResultSingle<License> {
        val content = book.content
        val cover = book.cover

        // With useCover, the cover URL is chosen when it exists; otherwise the content URL is
        // used, and otherwise the empty string, which then fails with "No content".
        val contentUrl = if (useCover && cover?.url != null) {
            cover.url
        } else if (content?.url != null) {
            content.url
        } else {
            ""
        }

        if (contentUrl.isNullOrEmpty()) {
            return ResultSingle.error(Exception("No content"))
        }

        // contentUrl is non-empty at this point and is sent as the content id of the license
        // request.
        val contentId = contentUrl ?: ""
        // The license endpoint is read when getLicense is called, not on subscribe; the response
        // is then parsed into a License.
        return ResultSingle.just(ApiEndpoints.license.get())
            .flatMap { licenseUrl -> licenseSource.requestLicense(licenseUrl, contentId) }
            .map { licenseSource.parseLicense(it) }
    }

    override fun searchBooks(query: String, size: Int, start: String?): ResultSingle<BookPagedResult> {
        // A non-null start cursor fetches that page and ignores query; otherwise the first page
        // for query is requested with the given size.
        return if (start != null) {
            api.getBooksPage(size, start)
        } else {
            api.getBooks(size, query)
        }
    }

    override fun getBook(uuid: String): ResultSingle<Book> {
        return api.getBook(uuid)
    }

    override fun renewLicense(book: Book): ResultSingle<BookRenewLicense> {
        val bookId = book.id?.toInt()

        // A null id gives an error Single and sends no request.
        return if (bookId != null) {
            ApiRequest(
                networkSource.baseUrl(),
                networkSource.serviceManager.activeService(),
                "v1/books/$bookId/license/renew"
            ).post()
                .map { networkSource.parseRenewLicense(it) }
        } else {
            ResultSingle.error(Exception("Book id can not be null."))
        }
    }

    override fun returnBook(myLibraryBookItem: LibraryBookItem): ResultSingle<Unit> {
        val bookId = myLibraryBookItem.cid.toInt()
        // Uses the library endpoint and the library service, not the books network; the DELETE
        // response body is dropped.
        return ApiRequest(
            ApiEndpoints.library.get() ?: "",
            libraryApi.serviceManager.activeService(),
            "v1/library/books/$bookId"
        ).delete()
            .map { Unit }
    }

    private fun queryBooks(
        size: Int,
        start: String?,
        filter: NewspaperFilter,
        catalogFilter: List<BookCategory>
    ): ResultSingle<BookPagedResult> {
        // A non-null start returns the cursor page request at once and ignores the filter and
        // category; otherwise keyType takes the filter's idValue.
        val keyType = if (start != null) {
            return api.getBooksPage(size, start)
        } else {
            filter.params?.idValue
        }
        val countryCode = filter.country?.code
        // keyId is set only when both countValue and nameValue are present.
        val keyId: Pair<Int, String>? = filter.params?.let {
            val count = it.countValue
            val name = it.nameValue
            if (count != null && name != null) Pair(
                count,
                name
            ) else null
        }
        val countryId = filter.params?.countryId
        val regionId = filter.params?.regionId

        // Each optional filter becomes a one-item list or null, and the text query sent here is
        // always empty.
        return api.getBooks(
            size, "",
            keyType?.let { listOf(keyType.toInt()) },
            countryId?.let { listOf(countryId.toInt()) },
            regionId?.let { listOf(regionId.toInt()) },
            countryCode?.let { listOf(countryCode) },
            keyId?.let { listOf(keyId) },
            catalogFilter
        )
    }

    /**
     * The library books are fetched one license at a time in license order through
     * concatMapSingle, with a prefetch of 2.
     */
    private fun loadPagedBooks(
        size: Int,
        start: String?,
        filter: NewspaperFilter,
        q: (Int, String?, NewspaperFilter) -> ResultSingle<BookPagedResult>
    ): ResultSingle<BookPagedResult> {
        // The library list is fetched once through the effective licenses and then cached
        val libraryBooks: ResultSingle<List<Book>> = books?.let { ResultSingle.just(it) }
            ?: ApiRequest(
                networkSource.baseUrl(),
                networkSource.serviceManager.activeService(),
                "v1/licenses/effective"
            ).get()
                .map { networkSource.parseEffectiveLicenses(it) }
                .flattenAsObservable { it }
                .concatMapSingle({ license -> getBook(license.cid) }, 2)
                .toList()
                .doOnSuccess { books = it }
        // A failed library load becomes an empty list that is not stored, so the next call tries
        // again. The list only orders the steps; its contents never reach the query.
        return libraryBooks
            .onErrorResumeNext { ResultSingle.just(emptyList()) }
            .flatMap { checkBooksAvailable() }
            .flatMap { available ->
                if (available) q(size, start, filter) else ResultSingle.just(BookPagedResult())
            }
    }

    /**
     * All three must hold: an unrestricted session, books enabled in the config, and a non-empty
     * catalog URL.
     */
    private fun isBooksEnabled(): Boolean {
        return !AppContainer.instance().session().isRestricted()
                && AppContainer.instance().config().books.enabled
                && !ApiEndpoints.booksCatalog.get().isNullOrEmpty()
    }
}
