package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.component2.AppContainer;
import app.settings.AppConfig;
import app.settings.UserSettings;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import support.TestServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** F1: the general section of the settings screen stores what the reader picks. */
@RunWith(RobolectricTestRunner.class)
public class SettingsGeneralTest {
    private TestServer host;

    /** Account tab → Settings: the settings screen in the hub's child router. */
    static SettingsFragment open(TestServer host) {
        app.account2.AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_settings).performClick();
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) hub.childRouterFragment.getTopFragment();
    }

    static void choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void start() throws Exception {
        host = new TestServer().startMain();
    }

    @After
    public void restore() {
        host.stop();
        AppContainer container = AppContainer.getInstance();
        container.getUserSettings().preferences.edit().remove("data_access_wifi").remove("cleanup_period")
                .remove("start_screen").commit();
    }

    @Test
    public void dataAccessAndCleanupPeriodAreStored() {
        AppConfig config = AppContainer.getInstance().appConfig;
        UserSettings settings = AppContainer.getInstance().getUserSettings();
        SettingsFragment fragment = open(host);
        View root = fragment.requireView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.settings_item_remove_issues).getVisibility());
        assertFalse(settings.isDownloadOverWifiOnly());
        root.findViewById(R.id.settings_item_data_access).performClick();
        assertTrue("the download service now waits for wi-fi", settings.isDownloadOverWifiOnly());

        root.findViewById(R.id.settings_item_remove_issues).performClick();
        choose(4); // never, 1, 2, 3, 7 days
        assertEquals(7, settings.getCleanupPeriod());

        root.findViewById(R.id.settings_item_start_screen).performClick();
        choose(2);
        assertEquals(2, new data.SettingsStore(fragment.requireContext(), settings, config).getStartScreen());
    }
}
