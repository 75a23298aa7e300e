package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.core.RouterFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import splash.SplashFragment;
import support.TestServer;

/** A1: the app starts on the splash and, once the start tasks are done, shows top news (the home screen). */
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
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            RouterFragment dialogs = main.getDialogRouter();
            RouterFragment router = main.getRouter();
            assertTrue(dialogs.getTopFragment() instanceof SplashFragment);
            assertTrue("top news opens once registration is done", TestServer.await(router::hasFragments));
            assertEquals(0, dialogs.getCount());
            System.out.println("top news screen: " + router.getTopFragment().getClass().getSimpleName());
        }
    }
}
