package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import support.TestServer;
import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A picture picked for the avatar in the account hub is uploaded (multipart PhotoFile to
 * social/UploadPhoto) and the account's new avatar is read back. The system picture chooser is
 * outside the app: the test hands the hub the chooser's result.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {
    private TestServer host;
    private JsonObject account;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        Service service = host.signIn("reader1", "reader1-pass");
        account = host.server.store.session(service.activationNumber, null).account.data;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(com.pacificmagazines.newidea.R.id.account_hub_avatar).performClick();
        assertEquals(Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(host.controller.get()).getNextStartedActivity().getAction());

        File picture = new File(hub.requireContext().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        hub.onActivityResult(AccountFragment.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue("uploaded", TestServer.await(() -> hub.avatarUploadPresenter.avatarUrl != null));
        assertEquals(1, account.get("photoUploads").getAsInt());
        assertTrue(account.get("photoBytes").getAsInt() > 0);
        assertNotNull(hub.avatarUploadPresenter.service.avatarUrl);
        assertTrue(hub.avatarUploadPresenter.avatarUrl.startsWith("photos/reader1.jpg?v=1&width="));
    }
}
