package account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.evsanor.pressreader.android.accounts.databinding.AccountDetailsBinding;
import com.pacificmagazines.newidea.R;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With payments on in the build's features, account details lists a paying reader's bundle (its status load); a
 * tap cancels it on the server and the list follows.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleCancelTest {
    private TestServer host;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().withoutAccounts();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void paidBundleIsCancelledFromAccountDetails() throws Exception {
        host.signIn("reader1", "reader1-pass");
        host.pay("reader1", null);
        host.startMain();
        AccountDetailsFragment details = AccountDetailsTest.openDetails(host);
        LinearLayout bundles = ((AccountDetailsBinding) details.getBinding()).bundlesContainer;
        assertTrue("the bundle is listed", TestServer.await(() -> bundles.getChildCount() == 1));
        assertEquals("All titles", ((TextView) bundles.getChildAt(0).findViewById(R.id.title)).getText().toString());

        bundles.getChildAt(0).performClick();
        assertTrue("the bundle ended on the server", TestServer.await(() -> !host.account("reader1").get("subscribed").getAsBoolean()));
        assertTrue("the list follows", TestServer.await(() -> bundles.getChildCount() == 0));
    }
}
