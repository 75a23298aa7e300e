package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.component2.AppContainer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Only https links of the app's own link hosts start a link session (the "branch" extras). */
@RunWith(RobolectricTestRunner.class)
public class NotificationLinkRulesTest {

    private Intent opened(String link) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper helper = AppContainer.getInstance().libraryProvider.get();
        return shadowOf(helper.buildNotification(context, Uri.parse(link), null, "Title", "Text",
                "com.evsanor.pressreader.android.channel").build().contentIntent).getSavedIntent();
    }

    @Test
    public void appLinkHostsCarryTheLinkSession() {
        Intent intent = opened("https://links-alternate.example/a/b/1/700001");
        assertEquals(Uri.parse("https://links-alternate.example/a/b/1/700001"), intent.getParcelableExtra("branch"));
        assertTrue(intent.getBooleanExtra("branch_force_new_session", false));
    }

    @Test
    public void otherLinksOnlyOpenTheirUri() {
        for (String link : new String[]{"https://news.example/a/b/1/700001", "http://links.example/a/b/1/700001"}) {
            Intent intent = opened(link);
            assertEquals(Uri.parse(link), intent.getData());
            assertFalse(link, intent.hasExtra("branch"));
        }
    }
}
