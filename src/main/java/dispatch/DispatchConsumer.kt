/*
 * Routes values from many Rx streams to one of many small handlers, chosen by the integer kind
 * fixed at construction. Each branch casts both target and the emitted value to the types that
 * kind expects, then calls into that target: view-model actions and refreshes, a download
 * notification, masthead image downloads, list scrolling, a publication search, or radio playback.
 * The instance holds no state beyond its two fields, so the same instance can receive any number
 * of emissions. Any kind that matches no branch falls through to the radio-player handler.
 */
package dispatch

import app.account2.AccountFragment
import account.details.AccountDetailsAction
import account.details.HomeViewModel as AccountDetailsViewModel
import app.analytics.Analytics
import android.app.NotificationManager
import android.view.View
import ralraro.RalraRoFragment
import auth.AuthViewModel
import blocks.ArticleBlock
import blocks.ArticleCardBlock
import catalog.loaders.BundleRepository
import app.presenters.CallbackConsumer
import app.reader.newspaper.CatalogSync
import collections.CollectionsAction
import app.collections.CollectionsViewModel
import com.google.android.material.button.MaterialButton
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileTracker as CustomProfileEvent
import com.evsanor.pressreader.android.core.catalog.MastheadInfo
import com.evsanor.pressreader.android.core.downloading.DownloadService
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView
import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.evsanor.pressreader.android.reading.nativeflow.adapters.BookmarksDataProvider
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress
import com.evsanor.pressreader.android.view.model.UserInfo
import com.pacificmagazines.newidea.R
import app.auth2.LoadState
import app.component2.AppContainer
import articles.ArticleContent
import app.download2.DownloadTask as ItemDownloaderJob
import app.download2.ItemWrapper
import errors.ErrorStates
import events.CatalogChangedEvent
import events.FeedChangedEvent
import events.LoadStateEvent
import events.LoginEvent
import subscription.SubscriptionStatusEvent as SubscriptionChangedEvent
import fragments.FragmentsDispatchConsumer
import homefeed.HomeFeedAction
import homefeed.HomeFeedViewModel
import hub.PublicationsHubViewModel
import io.reactivex.functions.Consumer
import app.download.DownloadCallback
import issues.IssueEvents
import issues.MastheadCallback
import app.download.ItemDownloader as PushManager
import keys.CatalogKey
import library.MyLibraryViewModel
import app.api.PublicationsMapper
import navigation.RalraRoEvent
import app.onboarding.OnboardingStatus
import playback.PlaybackEvent
import playback.PlaybackStopped
import player.RadioPlayer
import profile.ProfileAction
import profile.ProfileViewModel
import publicationlist.PublicationsViewModel
import radio.RadioArticlesLoader
import app.reading.ResultConsumer
import app.catalog2.SearchViewModel
import services.ServicesAction
import services.ServicesViewModel
import app.hub.ServiceSubscriptionViewModel
import updates.UpdateTask
import util.Density
import java.util.Locale

/**
 * Rx consumer shared by several subscriptions; [kind] selects the handler that runs on [target].
 */
class DispatchConsumer(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Consumer<Any> {
    /**
     * The meaning of o depends entirely on kind, and the casts are unchecked, so pairing a kind
     * with the wrong target or stream throws ClassCastException inside accept.
     */
    override fun accept(o: Any) {
        // Used only by kind 11 as a found flag: it stays 1 when the article is located and is set
        // to 0 when the search loop runs off the end.
        var i = 1
        // Used only by kind 26 to hold a Loading copy of the previous search results; it stays
        // null when there were none.
        var c: LoadState.Loading<PublicationsSearchResult>? = null
        when (kind) {
            // Kind 0 passes the view's logTag and then the throwable to ju.a_2.a.
            0 -> {
                val c2 = target as NewspaperView
                val e1 = o as Throwable
                val j = c2.logTag
                ju.a_2.a.o(j)
                ju.a_2.a.d(e1)
            }
            1 -> {
                // Kind 1 ignores the error's details; any failure becomes a ServiceChanged action.
                val c2 = target as ServicesViewModel
                val e1 = o as Throwable
                c2.handleAction(ServicesAction.ServiceChanged())
            }
            2 -> {
                // The payload is only type-checked; every emission requests Loading(true).
                val c2 = target as AccountDetailsViewModel
                val b = o as eo.b_2
                c2.handleAction(AccountDetailsAction.Loading(true))
            }
            3 -> {
                val c2 = target as ProfileViewModel
                val x = o as LoginEvent
                // The login data is stored before Refresh runs, so the refresh sees the new
                // session.
                c2.loginData = x.data
                c2.handleAction(ProfileAction.Refresh)
            }
            4 -> {
                val c2 = target as Analytics
                val x = o as LoginEvent
                c2.session.refresh()
            }
            5 -> {
                val c2 = target as AuthViewModel
                val b3 = o as Boolean
                // A true flag starts the job only when none exists, so repeated true emissions
                // never start a second job.
                if (b3 && c2.job == null) {
                    c2.start()
                }
            }
            6 -> {
                // Here the emitted value is the tracker and the target is the content it reports
                // on, under the event name "issue.open".
                val c2 = target as ArticleContent
                val cValue = o as CustomProfileEvent
                cValue.track("issue.open", c2, null)
            }
            7 -> (target!! as ju.a_2.a_3).d(o as Throwable)
            8 -> {
                val c2 = target as BundleRepository
                val l = o as LoadStateEvent
                // The event's contents are not read; every emission triggers a reload.
                c2.reload()
            }
            9 -> {
                val c2 = target as DownloadService
                val i2 = o as ItemWrapper
                val f = c2.downloadNotifications
                val baseContext = c2.baseContext
                val a1 = i2.item
                // Nothing is posted when notifications are disabled in the app config; the
                // download itself is unaffected.
                if (!AppContainer.getInstance().config().notifications.disabled) {
                    val f1 = AppContainer.getInstance().notificationHelper()
                    val c3 = AppContainer.getInstance().context
                    val library = DeepLinkItem.MyLibrary(a1.getCid(), null, false, 14)
                    val string = baseContext.getString(R.string.auto_download_issue_available, a1.getTitle())
                    val s = a1.getIssueDateString(baseContext.getString(R.string.date_format_1), Locale.getDefault())
                    val s2 = f1.buildNotification(c3, null, library, string, s, "com.evsanor.pressreader.android.channel_download")
                    s2.setAutoCancel(true)
                    s2.setContentIntent(f.pendingIntent(1))
                    // The notification id is the hash of the item's unique key, so a later
                    // notification for the same item replaces the earlier one instead of stacking.
                    val systemService = baseContext.getSystemService("notification")
                    (systemService as NotificationManager).notify(a1.uniqueKey().hashCode(), s2.build())
                }
            }
            10 -> {
                val c2 = target as PushManager
                val info = o as MastheadInfo
                val e = ArrayList<String>()
                // Both masthead images are requested at 24 dp converted to pixels and truncated,
                // e.g. scale 1.5 gives 36 and scale 2.0 gives 48.
                e.add(MastheadInfo.Images.url(info.whiteImageId, (Density.scale * 24).toInt()).get() as String)
                val h = ItemDownloaderJob(10, e, c2.newspaper.getWhiteMastheadPath(), c2.newspaper)
                val n = MastheadCallback(c2)
                h.callback.set(n)
                // compareAndSet only succeeds while the slot is null, so only the first job to
                // claim it is enqueued; jobs built by later emissions are dropped while the slot
                // is held.
                if (c2.whiteMastheadJob.compareAndSet(null, h)) {
                    c2.downloader.enqueue(h)
                }
                val e2 = ArrayList<String>()
                e2.add(MastheadInfo.Images.url(info.colorImageId, (Density.scale * 24).toInt()).get() as String)
                val h1 = ItemDownloaderJob(10, e2, c2.newspaper.getColorMastheadPath(), c2.newspaper)
                // The colour job uses a DownloadCallback, while the white job uses a
                // MastheadCallback; the two slots are claimed independently.
                val w = DownloadCallback(c2, 1)
                h1.callback.set(w)
                if (c2.colorMastheadJob.compareAndSet(null, h1)) {
                    c2.downloader.enqueue(h1)
                }
            }
            11 -> {
                val c2 = target as RalraRoFragment
                val d = o as RalraRoEvent
                val d1 = c2.recyclerView
                // The list is scrolled to the top before the search, and only when the fragment
                // currently has a recycler view.
                if (d1 != null) {
                    d1.scrollToPosition(0)
                }
                val l2 = c2.requireViewModel()
                val b3 = d.article.id
                val g = l2.dataProvider
                // Look for the event's article among the loaded items
                var i3 = 0
                while (true) {
                    if (i3 >= g.items.size) {
                        i = 0
                        break
                    }
                    val j2 = g.items[i3]
                    // && binds tighter than ||, so each side is a full type-and-id test. Example:
                    // items [header, ArticleBlock id 7] with event id 7 breaks at index 1, leaving
                    // i at 1.
                    if (j2 is ArticleCardBlock && b3 == j2.article.getId() || j2 is ArticleBlock && j2.article.id == b3) {
                        break
                    }
                    i3++
                }
                // When the article was found, the handler tries to scroll to its bookmark and
                // opens the article only if that fails; updateState runs in both cases. When it
                // was not found, the feed is refreshed instead.
                if (i != 0) {
                    // The data provider must be a BookmarksDataProvider on this path, or the cast
                    // throws.
                    val g2 = c2.requireViewModel().dataProvider as BookmarksDataProvider
                    if (!c2.scrollToBookmark(g2.bookmarks, d.position)) {
                        c2.requireViewModel().openArticle(d.article.id)
                    }
                    c2.updateState()
                } else {
                    c2.requireViewModel().refresh(false)
                }
            }
            13 -> {
                val c2 = target as HomeFeedViewModel
                val r1 = o as FeedChangedEvent
                // The event's contents are ignored; any feed change reloads the home feed.
                c2.handleAction(HomeFeedAction.Reload)
            }
            14 -> {
                val c2 = target as CollectionsViewModel
                val list = o as List<*>
                // The list's contents are ignored; every emission reloads the collections.
                c2.handleAction(CollectionsAction.Reload)
            }
            15 -> {
                val c2 = target as UpdateTask
                val c1 = o as IssueEvents.Updated
                // Failures from execute are caught and handed to ju.a_2.a, so they never escape
                // accept into the stream.
                try {
                    c2.execute()
                } catch (e1: Throwable) {
                    ju.a_2.a(e1)
                }
            }
            16 -> {
                val c2 = target as CatalogSync
                val h = o as CatalogKey
                // The emitted key is not read; every emission starts a fresh sync whose result
                // goes to CallbackConsumer(c2, 14).
                val st2 = c2.sync()
                val yo2 = yo.a_2.c
                st2.u(do_.a_2.a()).F(yo2).C(CallbackConsumer(c2, 14))
            }
            // Delegates unchanged to the panel's static handler.
            17 -> NewspaperViewNavigationPanel.onLoadStateChanged(target as NewspaperViewNavigationPanel, o as LoadState<*>)
            18 -> {
                val c2 = target as PublicationsViewModel
                val e3 = o as Throwable
                val l2 = c2.state
                // The throwable is converted with the view model's resources and published to
                // state as an error state.
                l2.k(ErrorStates.toErrorState(e3, c2.resources))
            }
            19 -> {
                val c2 = target as View
                val b3 = o as Boolean
                val view2 = c2.findViewById<ToolbarActionsView>(R.id.toolbar)
                // 8 and 0 are View.GONE and View.VISIBLE, so a false flag hides the toolbar and a
                // true one shows it.
                view2.visibility = if (!b3) 8 else 0
            }
            20 -> {
                val c2 = target as NewspaperDownloadProgress
                val b3 = o as Boolean
                // The flag's value is ignored; any emission refreshes the progress.
                c2.refresh()
            }
            21 -> {
                val c2 = target as MaterialButton
                val b3 = o as Boolean
                c2.isEnabled = b3
            }
            22 -> {
                val c2 = target as AccountFragment
                val info1 = o as UserInfo
                val view3 = c2.view
                // The fragment's view is null before it is created and after it is destroyed, so
                // updates arriving then are skipped.
                if (view3 != null) {
                    c2.updateView(view3)
                }
            }
            23 -> {
                val c2 = target as PublicationsHubViewModel
                val k = o as CatalogChangedEvent
                c2.refresh()
            }
            24 -> {
                val c2 = target as MyLibraryViewModel
                val list2 = o as List<*>
                // The cast to a list of Edition is unchecked; element types are only verified when
                // the items are used.
                c2.itemsSubject.c(list2 as List<app.download.Edition>)
            }
            25 -> {
                // The target is a callback function that receives the emitted status directly.
                val c2 = target as (OnboardingStatus) -> Unit
                val b = o as OnboardingStatus
                c2.invoke(b)
            }
            26 -> {
                val c2 = target as SearchViewModel
                val query = o as PublicationsSearchQuery
                // Empty text cancels any running search and clears the results. Otherwise a new
                // search starts only when text or sorting differs from the current filter:
                // repeating "news" with the same sorting does nothing, while changing only the
                // sorting searches again.
                if (query.text.length == 0) {
                    c2.cancelSearch()
                    c2.clearResults()
                } else if (c2.filter.text != query.text || c2.sorting != query.sorting) {
                    // Sorting is stored before the service lookup, so it changes even when no
                    // service is found and no search runs.
                    c2.sorting = query.sorting
                    val text = query.text
                    var service: Service?
                    if (!c2.filter.services.isEmpty()) {
                        service = c2.filter.services.get(0)
                    } else {
                        service = AppContainer.getInstance().serviceManager().activeService()
                    }
                    if (service != null) {
                        // A modified clone replaces the filter rather than editing the current one
                        // in place.
                        val filter = c2.filter.clone()
                        filter.text = text
                        filter.applyService(service)
                        c2.filter = filter
                        c2.cancelSearch()
                        // When results already hold a value, its Loading form is published. With
                        // no prior value nothing is published, and the null c is also passed to
                        // both consumers.
                        val s0 = c2.results.d()
                        if (s0 != null) {
                            c = s0.toLoading() as LoadState.Loading<PublicationsSearchResult>
                        }
                        if (c != null) {
                            c2.results.k(c)
                        }
                        // The search always starts at offset 0 with the stored sorting; a null
                        // text becomes an empty string.
                        val v = c2.repository.search(service, text ?: "", 0, c2.sorting).y()
                        val g0 = PublicationsMapper(filter, c2, 1)
                        val v1 = po.r(v, g0).u(do_.a_2.a())
                        val c1 = ResultConsumer(c2, c, 5)
                        val o1 = FragmentsDispatchConsumer(c2, c, 2)
                        val g = jo.g_2(c1, o1)
                        v1.d(g)
                        // The subscription is kept in searchDisposable.
                        c2.searchDisposable = g
                    }
                }
            }
            27 -> {
                val c2 = target as ServiceSubscriptionViewModel
                val y = o as SubscriptionChangedEvent
                c2.refresh()
            }
            28 -> {
                val c2 = target as RadioArticlesLoader
                val list3 = o as List<*>
                val j3 = c2.articles
                // New articles are prepended. Example: adding 3 to a list of 10 gives 13 with the
                // new ones at indexes 0 to 2, and insertedCount grows by 3.
                j3.addAll(0, list3)
                c2.insertedCount += list3.size
            }
            else -> {
                val c2 = target as RadioPlayer
                val a = o as PlaybackEvent
                // Stopped events are ignored. Any other state resets the position, stops the
                // current playback, plays the event's item, updates the state and reports the item
                // change.
                if (a.state != PlaybackStopped) {
                    c2.position = 0
                    c2.currentItem = a.item
                    val h2 = c2.player
                    if (h2 != null) {
                        h2.stop()
                    }
                    val h3 = c2.player
                    if (h3 != null) {
                        h3.play(c2.context, a.item)
                    }
                    c2.updateState(6)
                    c2.onItemChanged(a.item)
                }
            }
        }
    }
}
