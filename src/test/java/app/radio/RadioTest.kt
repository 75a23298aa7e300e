package app.radio

import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import android.speech.tts.TextToSpeech
import android.view.View
import app.component2.AppContainer
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView
import com.pacificmagazines.newidea.R
import navigation.Navbar
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowTextToSpeech
import com.evsanor.pressreader.android.radio.v2.service.RadioService
import menu.MenuItem2
import radiodata.ArticleItem
import support.TestServer

/**
 * E11: a downloaded issue's radio opens from the page viewer (My library's row, the toolbar's more button, "Listen") and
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
        // the system's part of the bind the radio screen asks for: the app's radio service, made and bound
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
        assertTrue(TestServer.await { fragment.viewModel.isConnected })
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
    fun issueWithoutArticlesHasNoRadio() {
        // 2026-12-15 has no articles on its pages
        val view = tapListen(1797292800000L)
        assertTrue(TestServer.await { ShadowToast.getTextOfLatestToast() == view.getString(R.string.no_radio) })
        assertTrue(TestServer.await { view.routerFragment!!.topFragment !is RadioFragment })
    }
}
