package app.radio

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import apihost.ApiHost
import app.api.ApiRequest
import app.component2.AppContainer
import articles.Article
import articles.ArticleContent
import com.pacificmagazines.newidea.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import radiodata.ArticleItem
import server.ContentServer

/**
 * E11: the radio screen opens with the radio graph's view model; an article the reader may not
 * open is refused with a buying request (the playback itself needs the media service and a TTS
 * engine, which Robolectric does not run).
 */
@RunWith(RobolectricTestRunner::class)
class RadioTest {

    private fun openRadio(): RadioFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RadioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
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
        val server = ContentServer()
        ApiRequest.host = ApiHost("http", "127.0.0.1:" + server.start(0))
        ApiRequest.servers["Productive"] = "services"
        try {
            val container = AppContainer.getInstance()
            container.serviceManager.setCurrentService(container.getAuthorizationManager().load())
            val fragment = openRadio()
            val viewModel = fragment.viewModel
            org.junit.Assert.assertNotNull(viewModel.serviceManager.service)

            val open = Article("700001")
            assertTrue(viewModel.canOpen(ArticleItem(open, 0, 0)))

            val locked = Article("700002")
            locked.accessible = false
            locked.content = ArticleContent().apply { title = "Local bakery expands" }
            assertFalse(viewModel.canOpen(ArticleItem(locked, 0, 1)))
            ShadowLooper.idleMainLooper()
            // the screen takes the buying request and starts the order of the issue
            org.junit.Assert.assertNotNull(fragment.orderHelper)
        } finally {
            server.stop()
        }
    }
}
