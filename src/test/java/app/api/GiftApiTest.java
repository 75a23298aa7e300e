package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import app.auth2.DatabaseHelper;
import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reader claims a campaign's gift; the server allocates it and the gifted title is followed. */
@RunWith(RobolectricTestRunner.class)
public class GiftApiTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The title's follow flag in the service's catalog; null while the title isn't there. */
    public static Boolean followFlag(Service service, String cid) {
        try (Cursor c = DatabaseHelper.instance.getDatabase().rawQuery(
                "SELECT is_favorite FROM newspapers WHERE cid=? AND service_id=?", new String[]{cid, String.valueOf(service.id)})) {
            return c.moveToFirst() ? c.getInt(0) == 1 : null;
        }
    }

    /** Whether the title is followed (a favourite) in the service's catalog. */
    static boolean followed(Service service, String cid) {
        Boolean flag = followFlag(service, cid);
        assertTrue("the title is in the catalog", flag != null);
        return flag;
    }

    @Test
    public void claimedGiftFollowsTheTitle() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        TestServer.awaitCatalog(service);

        assertTrue(GiftApi.allocateGift("5001", "n001").blockingAwait(20, TimeUnit.SECONDS));

        assertTrue(followed(service, "n001"));
        assertEquals(4, server.server.store.root.getAsJsonArray("giftCampaigns").get(0).getAsJsonObject().get("remaining").getAsInt());
    }
}
