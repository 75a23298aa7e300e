package settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.component2.AppContainer;
import app.settings.AppConfig;
import com.pacificmagazines.newidea.R;
import data.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import support.TestServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** F4: feedback, legal pages, publisher contact and the version row's hidden command entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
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
        AppContainer container = AppContainer.getInstance();
        SettingsStore store = new SettingsStore(container.context, container.getUserSettings(), config);
        store.setDebugMode(false);
        store.preferences.edit().remove("version_sequence_taps").commit();
    }

    @Test
    public void infoRowsOpenTheirPagesAndMail() throws Exception {
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        View root = fragment.requireView();
        ShadowActivity activity = Shadows.shadowOf(fragment.requireActivity());

        root.findViewById(R.id.settings_item_feedback).performClick();
        Intent feedback = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(fragment.getString(R.string.feedback_url), feedback.getDataString());

        root.findViewById(R.id.settings_item_privacy_policy).performClick();
        Intent privacy = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(fragment.getString(R.string.privacy_policy_url), privacy.getDataString());
        root.findViewById(R.id.settings_item_terms_of_use).performClick();
        Intent terms = activity.getNextStartedActivity();
        assertEquals(fragment.getString(R.string.terms_of_use_url), terms.getDataString());
        // both pages are served at the app's server (here the stand-in, at this test's port)
        assertEquals("Privacy policy", title(privacy));
        assertEquals("Terms of use", title(terms));

        root.findViewById(R.id.settings_item_publishers).performClick();
        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{fragment.getString(R.string.publishing_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void threeQuickVersionTapsOpenTheCommandEntry() {
        SettingsFragment fragment = SettingsGeneralTest.open(host);
        View version = fragment.requireView().findViewById(R.id.settings_item_version);
        SettingsStore store = new SettingsStore(fragment.requireContext(), AppContainer.getInstance().getUserSettings(), config);
        assertFalse(store.isDebugMode());

        version.performClick();
        version.performClick();
        version.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText command = findEditText(dialog.getWindow().getDecorView());
        command.setText("debug on");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(store.isDebugMode());
        assertTrue("the debug section is offered from now on", store.canShowDebugSection());
    }

    /** The title of the page an address names, fetched from the stand-in. */
    private String title(Intent page) throws java.io.IOException {
        java.net.URL url = new java.net.URL("http://127.0.0.1:" + host.port + page.getData().getPath());
        try (java.io.InputStream in = url.openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
