package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.api.ApiRequest;
import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;
import data.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import support.TestServer;
import org.robolectric.RobolectricTestRunner;

/** F5: the debug section switches debug mode on and the delivery queue to a test server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDebugTest {
    private TestServer host;
    private SettingsStore store;

    @Before
    public void offerDebugSection() throws Exception {
        host = new TestServer().startMain();
        AppContainer container = AppContainer.getInstance();
        store = new SettingsStore(container.context, container.getUserSettings(), container.appConfig);
        // three quick taps on the version row offer the debug section from then on
        View version = SettingsGeneralTest.open(host).requireView().findViewById(R.id.settings_item_version);
        version.performClick();
        version.performClick();
        version.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
    }

    @After
    public void restore() {
        host.stop();
        store.setDebugMode(false);
        store.preferences.edit().remove("version_sequence_taps").remove("debug_mode.server_mode").commit();
    }

    @Test
    public void debugModeAndServicePickerSwitchTheServer() throws Exception {
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        View root = fragment.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.section_debug).getVisibility());

        root.findViewById(R.id.settings_item_debug_mode).performClick();
        assertTrue(support.TestServer.await(store::isDebugMode));

        List<String> names = new ArrayList<>(ApiRequest.servers.keySet());
        Collections.sort(names);
        root.findViewById(R.id.settings_item_service_name).performClick();
        SettingsGeneralTest.choose(names.indexOf("test/qa"));

        assertEquals("test/qa", ApiRequest.serverMode);
        assertTrue(ApiRequest.getServerUrl(null).contains("test/qa/services"));
    }
}
