package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adapters.ArticleFlowAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import splash.SplashFragment;
import support.TestServer;

/**
 * The app starts on the splash and, once the start tasks are done, shows top news (the home screen);
 * a tap on the splash's Continue before the registration answers still reaches top news.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLaunchTest {
    private TestServer standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new TestServer();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void splashThenTopNews() throws Exception {
        ActivityController<Main> controller;
        // the stand-in's registration waits while the test holds its store
        synchronized (standIn.server.store) {
            controller = Robolectric.buildActivity(Main.class).setup();
            assertTrue(controller.get().getDialogRouter().getTopFragment() instanceof SplashFragment);
        }
        try (controller) {
            Main main = controller.get();
            RouterFragment router = main.getRouter();
            assertTrue("top news opens once registration is done", TestServer.await(router::hasFragments));
            assertEquals(0, main.getDialogRouter().getCount());
            System.out.println("top news screen: " + router.getTopFragment().getClass().getSimpleName());
        }
    }

    @Test
    public void continueBeforeTheRegistrationAnswersStillReachesTopNews() throws Exception {
        ActivityController<Main> controller;
        synchronized (standIn.server.store) {
            controller = Robolectric.buildActivity(Main.class).setup();
            controller.get().getDialogRouter().getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("top news opens before the registration answers", controller.get().getRouter().hasFragments());
        }
        try (controller) {
            assertTrue("top news lists the server's articles", TestServer.await(() -> {
                RecyclerView feed = controller.get().findViewById(R.id.list);
                return feed != null && !((ArticleFlowAdapter) feed.getAdapter()).getData().isEmpty();
            }));
        }
    }

    @Test
    public void aLinkBeforeTheRegistrationAnswersOpensOnceRegistered() throws Exception {
        ActivityController<Main> controller;
        synchronized (standIn.server.store) {
            controller = Robolectric.buildActivity(Main.class).setup();
            controller.newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://links.example/s?article_id=700002")));
        }
        try (controller) {
            RouterFragment router = controller.get().getRouter();
            assertTrue(TestServer.await(() -> router.getTopFragment() instanceof article.ArticleFragment
                    && "700002".equals(((article.ArticleFragment) router.getTopFragment()).getViewModel().getCurrentArticle().getArticleId())));
        }
    }
}
