package account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.PopupMenu;

import app.component2.AppContainer;
import app.settings.AppConfig;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;
import support.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

/** B11: account details list the external accounts linked to the account; a row's menu unlinks one at the server. */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest {
    private TestServer host;
    private AppConfig.FeatureFlags flags;
    private boolean socialSignIn;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        Service service = host.signIn("reader1", "reader1-pass");
        // a build with social sign-in, and a service that offers it
        flags = AppContainer.getInstance().appConfig.featureFlags;
        socialSignIn = flags.isSocialSigninEnabled;
        flags.isSocialSigninEnabled = true;
        service.socialEnabled = true;
    }

    @After
    public void tearDown() {
        flags.isSocialSigninEnabled = socialSignIn;
        host.stop();
    }

    @Test
    public void linkedAccountsAreListedAndOneIsUnlinked() throws Exception {
        AccountDetailsFragment details = AccountDetailsTest.openDetails(host);
        ViewGroup linked = details.requireView().findViewById(R.id.social_accounts_container);
        assertTrue("listed", TestServer.await(() -> linked.getChildCount() == 2));

        linked.getChildAt(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        assertTrue("unlinked", TestServer.await(() -> linked.getChildCount() == 1));
        assertEquals("[\"facebook\"]", host.account("reader1").get("externalSystems").toString());
    }
}
