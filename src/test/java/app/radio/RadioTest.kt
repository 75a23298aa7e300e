package app.radio

import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Process
import android.service.media.MediaBrowserService
import android.speech.tts.TextToSpeech
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.component2.AppContainer
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView
import com.pacificmagazines.newidea.R
import navigation.Navbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowTextToSpeech
import com.evsanor.pressreader.android.radio.v2.service.RadioService
import menu.MenuItem2
import radiodata.ArticleItem
import java.lang.reflect.Proxy
import support.TestServer

/**
 * A downloaded issue's radio opens from the page viewer (My library's row, the toolbar's more button, "Listen") and
 * lists the sections of the pages' articles; the screen binds the radio service, and play has it read the section's
 * articles one after the other. An article the reader may not open is refused with a buying request; an issue without
 * articles has no radio. (The test does the system's part: it serves the bind and readies the TTS engine.)
 */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    private lateinit var server: TestServer
    private var viewer: ActivityController<NewspaperView>? = null
    private var host: ServiceController<RadioService>? = null

    @Before
    fun setUp() {
        server = TestServer().startMain()
        bindService()
    }

    /** The system's part of the bind the radio screen asks for: the app's radio service, made and bound. */
    private fun bindService() {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(ComponentName(app, RadioService::class.java))
        host = Robolectric.buildService(RadioService::class.java, bind).create()
        shadowOf(app).setComponentNameAndServiceForBindService(bind.component, host!!.get().onBind(bind))
    }

    @After
    fun tearDown() {
        viewer?.close()
        host?.destroy()
        server.stop()
    }

    private fun openRadio(date: Long = 1797379200000L): RadioFragment {
        val view = tapListen(date)
        assertTrue(TestServer.await { view.radioController.isActive })
        return view.routerFragment!!.topFragment as RadioFragment
    }

    /** Opens the issue of that date from My library in the viewer and taps the more menu's Listen. */
    private fun tapListen(date: Long): NewspaperView {
        // n001 (its activation allows listening); 2026-12-16 has two articles, on pages 1 and 3
        val issue = TestServer.libraryIssue("n001", "The Daily Example", 3101L, date)
        assertTrue(TestServer.await { AppContainer.getInstance().library.findItem(issue.cid, issue.issueDate).isRadioSupported })
        server.tapTab(Navbar.Tab.MY_LIBRARY)
        TestServer.await { server.router().topFragment is app.handlers.MyLibraryFragment }
        library.MyLibraryViewModelTest.row(server.router().topFragment!!.requireView().findViewById<DownloadedView>(R.id.downloads_view), issue).performClick()
        val view = Robolectric.buildActivity(NewspaperView::class.java, shadowOf(server.controller.get()).nextStartedActivity).setup()
        viewer = view
        assertTrue(TestServer.await { view.get().toolbarController.state.radioAvailable })

        view.get().findViewById<View>(R.id.newspaper_more).performClick()
        // the bus hands the tap on from whichever thread is posting at the time
        assertTrue(TestServer.await { ShadowPopupMenu.getLatestPopupMenu() != null })
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val listen = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == view.get().getString(R.string.viewer_menu_radio) }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(listen)
        return view.get()
    }

    /** The radio of the issue once its sections arrived: one per section of the pages' articles. */
    private fun openIssueRadio(): RadioFragment {
        val fragment = openRadio()
        assertTrue(TestServer.await { fragment.viewModel.tableOfContents != null })
        assertTrue(TestServer.await { fragment.binding.radioToolbarToc.visibility == View.VISIBLE })
        return fragment
    }

    @Test
    fun radioReadsTheSectionsArticlesOneAfterTheOther() {
        val fragment = openIssueRadio()
        assertTrue(fragment.isResumed)
        assertSame(fragment.viewModel.serviceManager, AppContainer.getInstance().serviceManager)
        // the screen made its controller on the bound service's session
        assertTrue(TestServer.await { fragment.viewModel.serviceConnection.isConnected })
        @Suppress("UNCHECKED_CAST")
        val sections = fragment.viewModel.tableOfContents as List<MenuItem2>
        assertEquals(listOf("News" to "2", "Business" to "1"), sections.map { it.title to it.value })
        // the speech engine of the service is ready
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        fragment.requireView().findViewById<View>(R.id.playback_control_play).performClick()
        // the section's first article is read, and at its end the second follows
        assertTrue(TestServer.await { tts.spokenTextList.size == 6 })
        assertEquals(listOf("Council approves new bridge", "Harbour ferry returns"), listOf(tts.spokenTextList[0], tts.spokenTextList[4]))
        val queue = RadioService::class.java.getDeclaredField("queue").also { it.isAccessible = true }.get(host!!.get()) as List<*>
        assertEquals(listOf("700001", "700005"), queue.map { (it as ArticleItem).article.articleId })
    }

    /** A field of the radio service (its session, player, paragraph starts). */
    private fun service(name: String) = RadioService::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(host!!.get())

    @Test
    fun speedControlShowsTheRate() {
        val fragment = openRadio()
        val speed = fragment.requireView().findViewById<TextView>(R.id.playback_control_speed)
        speed.performClick()
        assertTrue(TestServer.await { speed.text == "1.5x" })
    }

    @Test
    fun controlsBeforePlayChangeNothingAndTheSpeedIsKept() {
        val fragment = openIssueRadio()
        serveSession(fragment)
        val view = fragment.requireView()
        for (id in listOf(R.id.playback_control_rewind15, R.id.playback_control_speed)) view.findViewById<View>(id).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        view.findViewById<View>(R.id.playback_control_play).performClick()
        assertTrue(TestServer.await { tts.spokenTextList.size == 6 })
        assertEquals("Council approves new bridge", tts.spokenTextList[0])
        assertEquals(1.5f, service("speed"))
    }

    @Test
    fun aReopenedRadioReadsAtTheStoredSpeed() {
        val first = openRadio().binding
        first.playbackControlSpeed.performClick()
        // ✕, and the issue closed; the system ends the unbound service, and the next bind makes a new one
        first.radioToolbarClose.performClick()
        viewer!!.close()
        host!!.destroy()
        bindService()
        val fragment = openRadio()
        assertTrue(TestServer.await { fragment.binding.playbackControlSpeed.text == "1.5x" })
        assertEquals(1.5f, service("speed"))
    }

    @Test
    fun barAndStatusFollowTheArticleAndADragSeeksThere() {
        val fragment = openIssueRadio()
        serveSession(fragment)
        val bar = fragment.requireView().findViewById<SeekBar>(R.id.radio_playback_progress)
        val status = fragment.requireView().findViewById<TextView>(R.id.playback_control_status)
        // Play hands the section's first article; the speech engine is not ready, so it waits at its start
        fragment.requireView().findViewById<View>(R.id.playback_control_play).performClick()
        val duration = { (service("starts") as LongArray).last() }
        assertTrue(TestServer.await { duration() > 0 && bar.max.toLong() == duration() })
        assertEquals("0:00", status.text.toString())
        assertTrue(status.isShown)
        // a drag to the middle of the bar
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, bar.height / 2f, 0))
        // the service's position, and the bar and the status text with it
        val position = { (service("radioPlayer") as player.RadioPlayer).position }
        val shown = { bar.progress.toLong() == position() && status.text.toString() == "%d:%02d".format(position() / 60000, position() / 1000 % 60) }
        assertTrue(TestServer.await { position() > 0 && shown() })
        val middle = position()
        assertEquals(duration() / 2.0, middle.toDouble(), duration() / 50.0)
        fragment.requireView().findViewById<View>(R.id.playback_control_rewind15).performClick()
        assertTrue(TestServer.await { position() < middle && shown() })
    }

    @Test
    fun contentsListsTheSectionsAndAPickReadsIt() {
        val fragment = openIssueRadio()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // on to the next section, Business
        fragment.requireView().findViewById<View>(R.id.playback_control_skip15).performClick()
        fragment.requireView().findViewById<View>(R.id.radio_toolbar_toc).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("News", "Business"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        assertEquals(1, list.checkedItemPosition)
        // News: its first article is read
        list.performItemClick(null, 0, 0L)
        assertTrue(TestServer.await { tts.spokenTextList.isNotEmpty() })
        assertEquals("Council approves new bridge", tts.spokenTextList[0])
    }

    /**
     * The media system's part, which Robolectric leaves out: the screen's controller commands reach the service's session
     * (as the system hands them to its callback), and the article the session sets (its metadata) reaches the controller.
     */
    private fun serveSession(fragment: RadioFragment) {
        assertTrue(TestServer.await { fragment.viewModel.serviceConnection.mediaController != null })
        fun field(of: Any, name: String) = of.javaClass.getDeclaredField(name).also { it.isAccessible = true }
        val session = (field(host!!.get(), "session").get(host!!.get()) as MediaSessionCompat).mediaSession as MediaSession
        val controller = fragment.viewModel.serviceConnection.mediaController!!.mediaController as MediaController
        val callback = field(session, "mCbStub").get(session)
        val commands = field(controller, "mSessionBinder")
        val system = commands.get(controller)
        commands.set(controller, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(commands.type)) { _, m, args ->
            val on = callback.javaClass.methods.firstOrNull { it.name == "on" + m.name.replaceFirstChar(Char::uppercase) && it.parameterCount == args.orEmpty().size + 2 }
            if (on != null) on.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.drop(1).toTypedArray()) else m.invoke(system, *args.orEmpty())
        })
        val publish = field(session, "mBinder")
        val sessionSystem = publish.get(session)
        publish.set(session, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(publish.type)) { _, m, args ->
            if (m.name == "setMetadata") {
                shadowOf(controller).setMetadata(args[0] as MediaMetadata)
                shadowOf(controller).executeOnMetadataChanged(args[0] as MediaMetadata)
            }
            m.invoke(sessionSystem, *args.orEmpty())
        })
    }

    private fun state(fragment: RadioFragment) = fragment.viewModel.serviceConnection.playbackState.value?.state

    @Test
    fun playPausesAndResumes() {
        val fragment = openIssueRadio()
        serveSession(fragment)
        val play = fragment.requireView().findViewById<View>(R.id.playback_control_play)
        // the section's first article is handed; the speech engine is not ready yet, so the service waits to read it
        play.performClick()
        assertTrue(TestServer.await { state(fragment) == PlaybackStateCompat.STATE_BUFFERING })
        play.performClick()
        assertTrue(TestServer.await { state(fragment) == PlaybackStateCompat.STATE_PAUSED })
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // paused, nothing is read until Play resumes the article
        play.performClick()
        assertTrue(TestServer.await { tts.spokenTextList.size == 6 })
        assertEquals("Council approves new bridge", tts.spokenTextList[0])
    }

    @Test
    fun playOnAFinishedSectionReadsItAgain() {
        val fragment = openIssueRadio()
        serveSession(fragment)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        val play = fragment.requireView().findViewById<View>(R.id.playback_control_play)
        play.performClick()
        assertTrue(TestServer.await { tts.spokenTextList.size == 6 && state(fragment) == PlaybackStateCompat.STATE_STOPPED
                && fragment.viewModel.serviceConnection.metadata.value?.description?.mediaId == "700005" })
        play.performClick()
        assertTrue(TestServer.await { tts.spokenTextList.size == 12 })
        assertEquals(tts.spokenTextList.subList(0, 6), tts.spokenTextList.subList(6, 12))
    }

    @Test
    fun aSectionReadAgainStopsAtItsEnd() {
        server.pay("reader1", null)
        server.signIn("reader1", "reader1-pass")
        val fragment = openIssueRadio()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        val view = fragment.requireView()
        // News (2 articles), then Business (1), then News again
        view.findViewById<View>(R.id.playback_control_play).performClick()
        assertTrue(TestServer.await { tts.spokenTextList.size == 6 && state(fragment) == PlaybackStateCompat.STATE_STOPPED })
        view.findViewById<View>(R.id.playback_control_skip15).performClick()
        view.findViewById<View>(R.id.playback_control_play).performClick()
        assertTrue(TestServer.await { tts.spokenTextList.size == 10 && state(fragment) == PlaybackStateCompat.STATE_STOPPED })
        view.findViewById<View>(R.id.playback_control_prev).performClick()
        view.findViewById<View>(R.id.playback_control_play).performClick()
        // News is read again and the radio stops at its end, with nothing of Business after it
        assertTrue(TestServer.await { tts.spokenTextList.size == 16 && state(fragment) == PlaybackStateCompat.STATE_STOPPED })
        assertEquals(tts.spokenTextList.subList(0, 6), tts.spokenTextList.subList(10, 16))
    }

    @Test
    fun lockedArticleAsksToBuyTheIssue() {
        val fragment = openIssueRadio()
        // the next section holds the Business article, which the unpaid reader may not open
        fragment.requireView().findViewById<View>(R.id.playback_control_skip15).performClick()
        fragment.requireView().findViewById<View>(R.id.playback_control_play).performClick()
        // the screen takes the buying request and starts the order of the radio's issue
        assertTrue(TestServer.await { fragment.orderHelper != null })
        val order = fragment.orderHelper!!.order
        assertEquals("n001", order.publicationCode)
        assertEquals(fragment.viewModel.libraryItem!!.issueDate, order.issueDate.date)
    }

    @Test
    fun closeShowsThePagesAndBackThenClosesTheViewer() {
        val fragment = openRadio()
        val view = viewer!!.get()
        fragment.requireView().findViewById<View>(R.id.radio_toolbar_close).performClick()
        assertTrue(TestServer.await { view.routerFragment!!.topFragment == null })
        assertFalse(view.isFinishing)
        view.onBackPressed()
        assertTrue(view.isFinishing)
    }

    @Test
    fun issueWithoutArticlesHasNoRadio() {
        // 2026-12-15 has no articles on its pages
        val view = tapListen(1797292800000L)
        assertTrue(TestServer.await { ShadowToast.getTextOfLatestToast() == view.getString(R.string.no_radio) })
        assertTrue(TestServer.await { view.routerFragment!!.topFragment !is RadioFragment })
    }
}
