package account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.pacificmagazines.newidea.R;
import support.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Account details list the external accounts linked to the account (the service offers them, the client
 * configuration lists systems to manage); a row's menu opens the account's page or unlinks it at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest {
    private TestServer host;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        com.evsanor.pressreader.android.core.Service service = host.signIn("reader1", "reader1-pass");
        // the start's client configuration has answered: it lists the systems to manage
        assertTrue(TestServer.await(() -> service.socialEnabled));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static void pickFromMenu(ViewGroup linked, int row, int item) {
        linked.getChildAt(row).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void linkedAccountsAreListedOpenedAndOneIsUnlinked() throws Exception {
        AccountDetailsFragment details = AccountDetailsTest.openDetails(host);
        ViewGroup linked = details.requireView().findViewById(R.id.social_accounts_container);
        assertTrue("listed", TestServer.await(() -> linked.getChildCount() == 2));

        // a browser to open the page in
        ComponentName browser = new ComponentName("browser.example", "browser.example.View");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        Shadows.shadowOf(details.requireActivity().getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(details.requireActivity().getPackageManager()).addIntentFilterForActivity(browser, web);
        pickFromMenu(linked, 0, 2);
        assertTrue("opened", TestServer.await(() -> {
            Intent page = Shadows.shadowOf(details.requireActivity()).peekNextStartedActivity();
            return page != null && page.getDataString().startsWith("https://account.reader.example/managesubscription?profile=google&token=");
        }));

        pickFromMenu(linked, 0, 1);
        assertTrue("unlinked", TestServer.await(() -> linked.getChildCount() == 1));
        assertEquals("[\"facebook\"]", host.account("reader1").get("externalSystems").toString());
    }
}
