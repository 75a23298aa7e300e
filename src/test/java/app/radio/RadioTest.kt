package app.radio

import android.view.View
import app.component2.AppContainer
import articles.Article
import articles.ArticleContent
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView
import com.pacificmagazines.newidea.R
import navigation.Navbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import radiodata.ArticleItem
import support.TestServer

/**
 * E11: a downloaded issue's radio opens from the page viewer (My library's row, the toolbar's more button, "Listen"); an
 * article the reader may not open is refused with a buying request (the playback itself needs the media service and a
 * TTS engine, which Robolectric does not run).
 */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    private lateinit var server: TestServer
    private var viewer: ActivityController<NewspaperView>? = null

    @Before
    fun setUp() {
        server = TestServer().startMain()
    }

    @After
    fun tearDown() {
        viewer?.close()
        server.stop()
    }

    private fun openRadio(): RadioFragment {
        // n001 of 2026-12-16: its activation allows listening
        val issue = TestServer.libraryIssue("n001", "The Daily Example", 3101L, 1797379200000L)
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
        assertTrue(TestServer.await { view.get().radioController.isActive })
        return view.get().routerFragment!!.topFragment as RadioFragment
    }

    @Test
    fun radioScreenShowsThePlayer() {
        val fragment = openRadio()
        assertTrue(fragment.isResumed)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.playback_control_play).visibility)
        assertSame(fragment.viewModel.serviceManager, AppContainer.getInstance().serviceManager)
    }

    @Test
    fun lockedArticleAsksToBuyTheIssue() {
        val fragment = openRadio()
        val viewModel = fragment.viewModel
        assertNotNull(viewModel.serviceManager.service)

        val open = Article("700001")
        assertTrue(viewModel.canOpen(ArticleItem(open, 0, 0)))

        val locked = Article("700002")
        locked.accessible = false
        val issue = viewModel.libraryItem!!
        locked.content = ArticleContent(issue.getIssueId(), issue)
        assertFalse(viewModel.canOpen(ArticleItem(locked, 0, 1)))
        ShadowLooper.idleMainLooper()
        // the screen takes the buying request and starts the order of the radio's issue
        val order = fragment.orderHelper!!.order
        assertEquals("n001", order.publicationCode)
        assertEquals(issue.issueDate, order.issueDate.date)
    }
}
