package app.account3;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Account details → Stay up to date: the consent dialog's switches save both consents at the server, each keeping the other's value. */
@RunWith(RobolectricTestRunner.class)
public class EmailConsentTest {
    private TestServer host;
    private JsonObject settings;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        com.evsanor.pressreader.android.core.Service service = host.signIn("reader1", "reader1-pass");
        settings = host.server.store.session(service.activationNumber, null).account.settings;
        settings.addProperty("pushNotificationsEnabled", false);
        settings.addProperty("emailNotificationsEnabled", false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static boolean on(JsonObject settings, String key) {
        return settings.get(key).getAsBoolean();
    }

    @Test
    public void newsThenPromotionsAreBothSavedAtTheServer() throws Exception {
        account.details.AccountDetailsFragment details = account.details.AccountDetailsTest.openDetails(host);
        assertEquals(android.view.View.VISIBLE, details.requireView().findViewById(R.id.email_consent).getVisibility());
        details.requireView().findViewById(R.id.email_consent).performClick();
        ShadowLooper.idleMainLooper();
        EmailConsentFragment dialog = (EmailConsentFragment) details.getChildFragmentManager().findFragmentByTag("email_consent");

        ((CompoundButton) dialog.requireView().findViewById(R.id.email_consent_news_switch)).setChecked(true);
        assertTrue("news saved", TestServer.await(() -> dialog.getViewModel().newsEnabled));
        assertEquals(1, (on(settings, "pushNotificationsEnabled") ? 1 : 0) + (on(settings, "emailNotificationsEnabled") ? 1 : 0));

        ((CompoundButton) dialog.requireView().findViewById(R.id.email_consent_offers_and_promo_switch)).setChecked(true);
        assertTrue("promotions saved", TestServer.await(() -> dialog.getViewModel().promoEnabled));
        assertTrue(on(settings, "pushNotificationsEnabled"));
        assertTrue("the news consent was sent along", on(settings, "emailNotificationsEnabled"));

        // Continue closes the dialog; the details read the changed settings again
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        assertTrue("closed", TestServer.await(() -> details.getChildFragmentManager().findFragmentByTag("email_consent") == null));
        CompoundButton push = details.requireView().findViewById(R.id.push_notifications);
        assertTrue("details show the consent", TestServer.await(push::isChecked));
    }
}
