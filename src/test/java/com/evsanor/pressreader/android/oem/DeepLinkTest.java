package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import apihost.ApiHost;
import app.api.ApiRequest;
import article.ArticleFragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import main.SplashState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/**
 * A3: a web link naming an article, handed to the running app, opens that article; the link the web
 * sign-in returns with (a token) is taken as the sign-in result.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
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
    public void articleLinkOpensTheArticle() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            RouterFragment router = main.getRouter();
            assertTrue(TestServer.await(router::hasFragments));

            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/s?article_id=700001")));
            assertTrue(TestServer.await(() -> router.getTopFragment() instanceof ArticleFragment));
            // and it stays: the link's route (no screen named) opens nothing over it
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertTrue(router.getTopFragment() instanceof ArticleFragment);
        }
    }

    @Test
    public void signInReturnLinkEndsTheSplash() throws Exception {
        // not registered (no server): the splash waits for the user
        ApiRequest.host = new ApiHost("http", "127.0.0.1:1");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            ShadowLooper.idleMainLooper();
            assertEquals(SplashState.Loading, main.viewModel.getSplashScreen().getValue());

            // the web sign-in comes back to the app with its token
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/signin?token=t-1")));
            ShadowLooper.idleMainLooper();
            assertEquals(SplashState.Closed, main.viewModel.getSplashScreen().getValue());
            assertEquals(0, main.getDialogRouter().getCount());
        }
    }
}
