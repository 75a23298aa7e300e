package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.component2.AppContainer;
import app.settings.AppConfig;
import app.settings.UserSettings;
import com.pacificmagazines.newidea.R;
import data.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import support.TestServer;
import org.robolectric.RobolectricTestRunner;

/** F3: the reading preferences of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsReadingTest {
    private TestServer host;
    private AppConfig config;

    @Before
    public void start() throws Exception {
        host = new TestServer().startMain();
        config = AppContainer.getInstance().appConfig;
    }

    @After
    public void restore() {
        host.stop();
        UserSettings settings = AppContainer.getInstance().getUserSettings();
        settings.preferences.edit().remove("zoom_fit").commit();
        settings.setSleepTimeoutIndex(2); // the default 5 minutes
    }

    @Test
    public void smartZoomAndSleepPostponementAreStored() {
        UserSettings settings = AppContainer.getInstance().getUserSettings();
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        View root = fragment.requireView();
        SettingsStore store = new SettingsStore(fragment.requireContext(), settings, config);
        assertTrue(store.shouldUseZoomFit());

        root.findViewById(R.id.settings_item_smart_zoom).performClick();
        assertFalse(store.shouldUseZoomFit());

        root.findViewById(R.id.settings_item_sleep).performClick();
        SettingsGeneralTest.choose(4); // 30 minutes
        assertEquals("the screen's sleep timeout follows the choice", 1_800_000L, settings.idleTimeout);
        assertTrue(SettingsStorageTest.viewTexts(root.findViewById(R.id.settings_item_sleep)).contains("30 minutes"));
    }
}
