package start;

import support.TestServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsanor.pressreader.android.oem.Main;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches Main under Robolectric through the manifest's Application class (app.App),
 * with the app's server setting pointed at the content server stand-in, and prints the screens it
 * reached: the splash first, then (once the device is registered, the app's own flow) top news.
 * Run it alone with {@code mvn -B test -Dtest=MainStartTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    private TestServer standIn;

    @Before
    public void startServer() throws Exception {
        standIn = new TestServer();
    }

    @After
    public void stopServer() {
        standIn.stop();
    }

    @Test
    public void mainShowsItsFirstScreen() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            Main main = controller.get();
            List<String> screens = new ArrayList<>();
            collect(main.getSupportFragmentManager(), screens);
            System.out.println("Main started; screens shown: " + screens);
            assertFalse(main.isFinishing());
            assertNotNull(main.findViewById(com.pacificmagazines.newidea.R.id.navigation_bar));
            assertFalse("no screen was pushed", screens.isEmpty());

            boolean past = TestServer.await(() -> main.getRouter().hasFragments());
            screens.clear();
            collect(main.getSupportFragmentManager(), screens);
            System.out.println("after the start flow; screens shown: " + screens);
            assertTrue("top news after the splash", past);
        }
    }

    private static void collect(FragmentManager manager, List<String> into) {
        for (Fragment fragment : manager.getFragments()) {
            into.add(fragment.getClass().getSimpleName());
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), into);
            }
        }
    }
}
