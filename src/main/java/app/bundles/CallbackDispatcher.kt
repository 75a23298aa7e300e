/*
 * Adapts one target object to many listener and callback interfaces, so a single class can be
 * handed to very different callers. Only accept(Any?) and onItemSelected look at kind; every other
 * override ignores it and casts target to one fixed type. Every method casts target, and most also
 * cast their argument, with unchecked casts, so a wrong target and kind pairing throws
 * ClassCastException only when the callback fires. Both constructor fields are public JvmField
 * values and never change. send stands apart: it performs a gzip JSON POST and turns each outcome
 * into a status result.
 */
package app.bundles

import accountsetup.AccountSetupFragment
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import articles.ArticleAdapter
import com.evsanor.pressreader.android.core.net.AuthService
import billing.ProcessPurchaseAction
import billing.PurchaseProcessor
import bookshelf.BookshelfController
import bus.EventBus as AppEvents
import app.books.ServiceSubjectCache
import app.auth.ResultCallback
import catalog.CatalogFragment
import checkout.CheckoutFlow
import com.android.billingclient.api.Purchase
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.net.exception.JsonException
import com.evsanor.pressreader.android.oem.Main
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel
import com.evsanor.pressreader.android.view.model.UserInfo
import com.pacificmagazines.newidea.R
import common.Connectivity
import common.DialogClickDispatcher
import app.auth2.LoadState
import common.LoginHandler
import common.ServiceSyncManager
import common.SubscriptionInfo
import io.reactivex.internal.operators.completable.CompletableFromAction as ActionCompletable
import ads.AdUnit as ConfigItem
import app.ads.AdConfigFile as ConfigStore
import confirmations.ConfirmDialog
import dates.DateParser
import app.auth.DialogListeners
import editiondetails.EditionDetailsViewModel
import editions.EditionsViewModel
import errors.ErrorMapper
import events.ItemLoadedEvent
import events.LoginEvent
import events.LogoutEvent
import events.ServiceEvent as ServiceStateEvent
import feed.HomeFeedListener
import app.feed.CachedFeedProvider
import feedmodel.FeedSectionData
import feeds.FeedListener
import forms.FormState
import forms.FormViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.BiConsumer as PairConsumer
import io.reactivex.functions.Function3 as TriFunction
import home.HomeController
import issues.IssueController
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import loaders.DataLoader
import logging.Logger
import menus.OptionsMenu
import nighteditions.NightEditionApi
import nighteditions.NightEditionRepository
import offers.OffersViewModel
import pages.PageSelectorDialog
import prefs.FeatureFlag
import app.hub.PublicationsViewModel
import app.radio.RadioFragment
import io.reactivex.SingleEmitter as ValueEmitter
import io.reactivex.SingleOnSubscribe as ValueSource
import reader.ArticleLoader
import registration.RegistrationFragment
import results.ResultEvent
import search.SearchViewModel
import app.component2.AppContainer as ServiceLocator
import settings.SettingsController
import subscription.SubscriptionState
import subscription.SubscriptionViewModel
import sync.ServiceSync
import sync.SyncController
import app.tasks.WorkSchedulers as Workers
import toolbar.ToolbarController
import userinfo.UserInfoEditor
import registration.UserInfoPresenter

/**
 * This dispatcher class is used to dispatch callbacks between different implementations of similar interfaces/methods.
 *
 * @param target object with implemented callbacks
 * @param kind   callback kind, used to differentiate callbacks with same signatures
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    Consumer<Any?>,
    ICardListener,
    s5.a_2.a_3<Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    OptionsMenu.Listener,
    DataLoader.Listener,
    ValueSource<Any?>,
    LoginHandler.Listener,
    Connectivity.Listener,
    PairConsumer<Any, Any?>,
    TriFunction<Any, Any, Any, Any>,
    ArticleAdapter.LinkListener,
    ConfirmDialog.Listener,
    FeedListener {

    /**
     * kind is not consulted here, so target must be a HomeFeedListener whatever kind was given;
     * the raw data is wrapped in a new HomeFeedSection before it is passed on.
     */
    override fun onSectionLoaded(data: FeedSectionData) {
        (target as HomeFeedListener).onSection(HomeFeedSection(data))
    }

    /**
     * The branch is chosen only by kind, and the message type depends on it: kind 0 expects a
     * LoadState, kind 2 a Throwable, kind 10 a list of config items. Any kind outside 0 to 28,
     * negative ones included, falls to the else branch and treats target as an ArticleLoader.
     */
    override fun accept(message: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as BundleViewModel
                val state = message as LoadState<*>
                // A load state is dropped while the view model has no bundle, so a result that
                // arrives before a bundle is set is ignored.
                if (viewModel.bundle != null) {
                    viewModel.state.update(state)
                }
            }
            1 -> {
                val viewModel = target as FormViewModel
                val e = message as Throwable
                // The error is logged first and then surfaced as FormState.Error; the throwable's
                // message, which may be null, is passed on as it is.
                Logger.shared.error(e)
                viewModel.setState(FormState.Error(e.message))
            }
            2 -> {
                val editor = target as UserInfoEditor
                val e = message as Throwable
                // The generic network error text is the default. Only a JsonException replaces it
                // with its own message, and one with a null message shows an empty toast rather
                // than the default.
                var string = ServiceLocator.getInstance().context.getString(R.string.error_network_error)
                if (e is JsonException) {
                    string = e.message ?: ""
                }
                Toast.makeText(editor.view.context, string, Toast.LENGTH_LONG).show()
            }
            3 -> {
                val presenter = target as UserInfoPresenter
                val info = message as UserInfo
                // The presenter keeps the received object itself, while the view is cleared and
                // then shown a new UserInfo constructed from it.
                presenter.userInfo = info
                (presenter.view as BaseUserInfoView).clear()
                presenter.view.showUserInfo(UserInfo(info))
            }
            4 -> {
                val callback = target as AuthService.Callback
                // A null element, a missing authKey and a JSON-null authKey all end in onError
                // with the same text. For example, {"authKey":"k","IsUserNew":true} calls
                // onSuccess("k", true). A non-object element makes Gson's asJsonObject throw
                // instead of reaching onError.
                val element = message as JsonElement?
                if (element != null) {
                    val asJsonObject = element.asJsonObject
                    val authKey = asJsonObject.get("authKey")
                    // Either casing of the flag counts, and a missing flag counts as false.
                    val isUserNew = asJsonObject.has("isUserNew") && asJsonObject.get("isUserNew").asBoolean ||
                        asJsonObject.has("IsUserNew") && asJsonObject.get("IsUserNew").asBoolean
                    if (authKey != null && !authKey.isJsonNull) {
                        callback.onSuccess(authKey.asString, isUserNew)
                        // Returning here keeps a successful result from falling through to
                        // onError.
                        return
                    }
                }
                callback.onError("Error is null")
            }
            5 -> (target as SyncController).refresh()
            6 -> (target as ServiceSync).sync((message as LoginEvent).service)
            7 -> {
                val controller = target as SettingsController
                val service = (message as ServiceStateEvent).service
                // Only an event carrying a service that is both active and available triggers a
                // reload; a null service is ignored.
                if (service != null && service.isActive && service.isAvailable()) {
                    controller.reload(true)
                }
            }
            8 -> {
                // The message is not read. The loading flag is reset, then a short connection
                // error toast is shown.
                val fragment = target as CatalogFragment
                fragment.isLoading = false
                Toast.makeText(fragment.activity, R.string.error_connection, Toast.LENGTH_SHORT).show()
            }
            9 -> {
                val manager = target as ServiceSyncManager
                val service = (message as LogoutEvent).service
                if (service != null) {
                    // The lock covers only the removal. onServiceRemoved runs outside the lock and
                    // only when the service was actually pending, while refresh runs for every
                    // non-null service.
                    val remove = synchronized(manager.pendingServices) {
                        manager.pendingServices.remove(service)
                    }
                    if (remove) {
                        manager.onServiceRemoved()
                    }
                    ServiceSyncManager.refresh(manager)
                }
            }
            10 -> {
                val store = target as ConfigStore
                val data = message as List<ConfigItem>
                // MODE_PRIVATE without append replaces any earlier file with {"config":[...]},
                // built from each item's toJson. The grouped items are emitted only after the file
                // is written and closed, so an IOException while writing skips the emit. For
                // example, items in groups a, a, b emit {a=[two items], b=[one item]}.
                store.context.openFileOutput(store.fileName, Context.MODE_PRIVATE).use { stream ->
                    val json = JsonObject().apply {
                        val array = JsonArray()
                        for (item in data) {
                            array.add(item.toJson())
                        }
                        add("config", array)
                    }.toString()
                    stream.write(json.toByteArray())
                }
                store.configSubject.emit(data.groupBy { it.group })
            }
            // Load errors are forwarded to DataLoader's static handler, with target as the loader.
            11 -> DataLoader.onLoadError(target as DataLoader, message as Throwable)
            12 -> {
                val repository = target as NightEditionRepository
                val result = message as NightEditionApi.Result
                // Editions with an empty link are removed before both storing and notifying, so
                // the stored list and the delivered list match.
                val editions = result.editions.filter { it.link.length > 0 }
                val storage = repository.storage
                val sharedPreferences = storage.context.getSharedPreferences("NightEditionStorage", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putString("data", storage.gson.toJson(editions))
                // apply updates the preferences in memory at once but writes to disk
                // asynchronously, so onEditionsLoaded can run before the disk write finishes.
                editor.apply()
                repository.onEditionsLoaded(editions)
            }
            13 -> {
                val controller = target as IssueController
                // Only an active service reloads the issue list.
                if ((message as LoginEvent).service.isActive) {
                    controller.reload()
                }
            }
            14 -> (target as SearchViewModel).query = message as String
            // Here target is a String key rather than a listener; it is posted with the int array
            // as a ResultEvent on the shared event bus.
            15 -> AppEvents.instance.post(ResultEvent(target as String, message as IntArray))
            16 -> {
                val cache = target as ServiceSubjectCache
                val event = message as ItemLoadedEvent
                // An event whose key has no subject is dropped; otherwise the subject receives a
                // Loaded state with the event data.
                val subject = cache.getSubject(event.key)
                if (subject != null) {
                    subject.emit(LoadState.Loaded(event.data, false))
                }
            }
            17 -> {
                val activity = target as Activity
                val error = (message as Throwable).message
                // A null or empty message falls back to the network error text. Two exact codes
                // map to bookmark-limit strings, and any other message is shown as it is:
                // "BookmarkLimitExceeded" shows the limit text, while "timeout" shows "timeout".
                var text: String = if (error.isNullOrEmpty()) {
                    ServiceLocator.getInstance().context.resources.getString(R.string.error_network_error)
                } else {
                    error
                }
                if (text == "BookmarkLimitPerIssueExceeded") {
                    text = ServiceLocator.getInstance().context.resources
                        .getString(R.string.error_bookmark_limit_per_issue_exceeded)
                } else if (text == "BookmarkLimitExceeded") {
                    text = ServiceLocator.getInstance().context.resources
                        .getString(R.string.error_bookmark_limit_exceeded)
                }
                ServiceLocator.getInstance().dialogFactory
                    .createErrorDialog(activity, activity.getString(R.string.error_dialog_title), text)
                    .show()
            }
            // a sign-in: the auto translation controller checks the signed-in service's access again
            18 -> if (target is app.autotranslate.TranslationStateController) target.observeService() else (target as BookshelfController).reload()
            19 -> {
                val processor = target as PurchaseProcessor
                // Each purchase gets its own completable, subscribed on the io scheduler with no
                // handlers. The loop neither waits for these completables nor observes their
                // results, and an empty list does nothing.
                val (purchases, force) = message as Pair<List<Purchase>, Boolean>
                for (purchase in purchases) {
                    val action = ProcessPurchaseAction(processor, purchase, force)
                    ActionCompletable(action).subscribeOn(Workers.io).subscribe()
                }
            }
            20 -> (target as OffersViewModel).reloadRequests.emit(true)
            21 -> {
                val viewModel = target as SubscriptionViewModel
                // Details are refreshed only for a subscribed user.
                if (viewModel.isSubscribed()) {
                    viewModel.refresh()
                }
            }
            22 -> (target as AccountSetupFragment).progressDialog.dismiss()
            23 -> {
                val viewModel = target as EditionsViewModel
                // Kinds 23 and 24 differ only in the view model type: both map the throwable
                // through ErrorMapper with that view model's errorContext.
                viewModel.state.k(ErrorMapper.toLoadState(message as Throwable, viewModel.errorContext))
            }
            24 -> {
                val viewModel = target as EditionDetailsViewModel
                viewModel.state.k(ErrorMapper.toLoadState(message as Throwable, viewModel.errorContext))
            }
            25 -> {
                val radio = target as View
                val visible = message as Boolean
                // false uses GONE, so the view also gives up its layout space; true makes it
                // visible.
                radio.visibility = if (!visible) View.GONE else View.VISIBLE
            }
            26 -> {
                val fragment = target as RadioFragment
                // true shows the progress dialog and false hides it.
                if (message as Boolean) {
                    // second argument keeps its default value
                    fragment.showProgressDialog(null)
                } else {
                    fragment.hideProgressDialog()
                }
            }
            27 -> {
                val controller = target as HomeController
                // A null event, a null service or an inactive service all leave the home screen
                // unchanged.
                val event = message as LoginEvent?
                if (event != null) {
                    val service = event.service
                    if (service != null && service.isActive) {
                        controller.reload()
                    }
                }
            }
            28 -> (target as PublicationsViewModel).refresh()
            else -> {
                val loader = target as ArticleLoader
                val e = message as Throwable
                // The loading flag is cleared and the state updated before the error is logged.
                loader.isLoading = false
                loader.updateState()
                Logger.shared.error(e)
            }
        }
    }

    /**
     * The login is always tracked as "email", whether it succeeded or not, before the fragment
     * receives the success flag together with true.
     */
    override fun onLoginCompleted(success: Boolean, service: Service?) {
        val fragment = target as RegistrationFragment
        fragment.viewModel.analytics.trackLogin("email")
        fragment.onLoginResult(success, true)
    }

    override fun onLinkClicked(link: String) {
        val holder = target as ArticleAdapter.LinkViewHolder
        // The message text is navigate_external_link with the link substituted. R.string.btn_no is
        // paired with DialogListeners.dismiss, and R.string.btn_yes with a DialogClickDispatcher
        // of kind 2 built from the holder and the link.
        val builder = androidx.appcompat.app.b_2.a_2(holder.itemView.context, R.style.Theme_Pressreader_Info_Dialog_Alert)
        builder.j(R.string.app_name)
        val string = holder.itemView.context.getString(R.string.navigate_external_link, link)
        builder.a.f = string
        builder.d(R.string.btn_no, DialogListeners.dismiss)
        builder.g(R.string.btn_yes, DialogClickDispatcher(holder, link, 2))
        builder.l()
    }

    @Throws(IOException::class)
    fun send(input: Any): Any {
        val backend = target as i5.c_2
        val request = input as i5.c_2.a_2
        o5.a_2.e("Making request to: %s", request.a)
        val connection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's g field.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 come back to this method, which returns
        // the Location target.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // The API key header is sent only when request.c is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Failures while connecting or writing become results. ConnectException and
        // UnknownHostException give 500, while EncodingException and any other IOException give
        // 400, each with a null URL and zero wait. The two network exceptions are IOException
        // subclasses, so they must be caught before the general IOException clause.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.a_6.encode(request.b, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            o5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return i5.c_2.b_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            o5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return i5.c_2.b_2(500, null, 0L)
        } catch (e: EncodingException) {
            o5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return i5.c_2.b_2(400, null, 0L)
        } catch (e: IOException) {
            o5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return i5.c_2.b_2(400, null, 0L)
        }
        val responseCode = connection.responseCode
        o5.a_2.e("Status Code: %d", responseCode)
        o5.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        o5.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any status other than 200, 301, 302 or 307 returns at once with zero wait and no body
        // read; a 404, for example, gives b_2(404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return i5.c_2.b_2(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val parsedValue = com.google.android.datatransport.cct.internal.LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    i5.c_2.b_2(responseCode, null, parsedValue)
                }
            }
        }
        // For a redirect, the Location header becomes the returned URL with zero wait.
        val headerField = connection.getHeaderField("Location")
        return i5.c_2.b_2(responseCode, URL(headerField), 0L)
    }

    fun resumeStartup() {
        val main = target as Main
        // With no dialog, the elvis branch continues startup. With a dialog, let yields Unit
        // rather than null, so startup continues only if that dialog is not showing, and
        // continueStartup runs at most once.
        main.dialog?.let {
            if (!it.isShowing) {
                main.continueStartup()
            }
        } ?: main.continueStartup()
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        (target as CachedFeedProvider<*>).onFeedLoaded(t1 as JsonArray, t2 as Int, t3 as Int)
        return Unit
    }

    override fun onConfirmed(confirmed: Boolean) {
        val flow = target as CheckoutFlow
        // Accepting loads productId and offerId under the host's progress handling, with a kind 1
        // ResultCallback. Declining completes the flow at once, passing false.
        if (confirmed) {
            flow.host.runWithProgress(ResultCallback(flow, confirmed, 1), flow.repository.get().load(flow.productId, flow.offerId))
        } else {
            flow.complete(flow.host, flow.service, confirmed, flow.listener, flow.request.value)
        }
    }

    /**
     * Only result is read; error is ignored. When end date text exists, it is parsed by DateParser
     * and passed as a new Date; otherwise endDate is used.
     */
    override fun accept(result: Any, error: Any?) {
        val viewModel = target as SubscriptionViewModel
        val info = result as SubscriptionInfo
        val remaining: Long = if (info.hasEndDateText()) {
            val date = DateParser.parse(info.endDateText)
            info.remainingUntil(Date(date.time))
        } else {
            info.remainingUntil(info.endDate)
        }
        val renewable = info.isRenewable()
        // Renewal is hidden only when end date text is present and the subscription is cancelled.
        val showsRenewal = !info.hasEndDateText() || !info.isCancelled
        viewModel.state.k(SubscriptionState.Details(renewable, remaining, showsRenewal))
    }

    /**
     * position is unused. Here kind 4 means a NewspaperView, unlike accept, where 4 is an auth
     * callback; every other kind treats target as a ToolbarController.
     */
    override fun onItemSelected(position: Int) {
        when (kind) {
            4 -> {
                val view = target as NewspaperView
                // The current page is reopened before the page selector dialog is shown over it.
                view.openPage(view.currentPage)
                PageSelectorDialog(view).show()
            }
            else -> {
                val controller = target as ToolbarController
                val popup = controller.popup
                // Any open popup is dismissed first, and the menu is reopened only when a menu
                // button exists.
                if (popup != null) {
                    popup.dismiss()
                }
                val menuButton = controller.menuButton
                if (menuButton != null) {
                    controller.showMenu(menuButton)
                }
            }
        }
    }

    override fun b(): Any? = (target as r5.d_2).g()

    override fun subscribe(emitter: ValueEmitter<Any?>) {
        // The flag is read when each subscriber subscribes and is emitted once as a single
        // success.
        val enabled = (target as FeatureFlag).isEnabled()
        emitter.onSuccess(enabled)
    }

    override fun onCardUpdate() {
        (target as BaseFeedCardView<*>).let { it.setCardViewedIndicator(it.imageSwitcher, it.getCard()) }
    }

    override fun onSuccess(result: Any?) {
        // The success result is used only while auto-init is enabled on the FirebaseMessaging
        // target; otherwise it is dropped.
        if ((target as FirebaseMessaging).isAutoInitEnabled) (result as ma.d0_2).startTopicsSyncIfNecessary()
    }
}
