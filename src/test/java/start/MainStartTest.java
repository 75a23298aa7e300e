package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsanor.pressreader.android.oem.Main;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches Main under Robolectric through the manifest's Application class (app.App) and
 * prints the screens it reached. Run it alone with {@code mvn -B test -Dtest=MainStartTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Test
    public void mainShowsItsFirstScreen() {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            List<String> screens = new ArrayList<>();
            collect(main.getSupportFragmentManager(), screens);
            System.out.println("Main started; screens shown: " + screens);
            assertFalse(main.isFinishing());
            assertNotNull(main.findViewById(com.pacificmagazines.newidea.R.id.navigation_bar));
            assertFalse("no screen was pushed", screens.isEmpty());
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
