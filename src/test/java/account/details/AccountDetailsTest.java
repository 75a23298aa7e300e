package account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.account2.AccountFragment;
import support.TestServer;
import com.evsanor.pressreader.android.accounts.databinding.AccountDetailsBinding;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The account details screen loads the signed-in account's profile and shows its service; its sign-out is the hub's. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsTest {
    private TestServer host;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        host.signIn("reader1", "reader1-pass");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the details the way the account hub's details entry does. */
    public static AccountDetailsFragment openDetails(TestServer host) {
        AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_details).performClick();
        ShadowLooper.idleMainLooper();
        return (AccountDetailsFragment) hub.childRouterFragment.getTopFragment();
    }

    static AccountDetailsUiState state(AccountDetailsFragment details) {
        return (AccountDetailsUiState) details.getViewModel().state.getValue();
    }

    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void detailsLoadTheProfileAndShowTheService() throws Exception {
        AccountDetailsFragment details = openDetails(host);
        assertTrue("profile loaded", TestServer.await(() -> state(details).userInfo != null));
        assertEquals("reader1@mail.example", state(details).userInfo.email);
        assertTrue(state(details).isSignedIn);
        // the profile's name and e-mail are shown
        ShadowLooper.idleMainLooper();
        assertEquals("Ann Reader", ((AccountDetailsBinding) details.getBinding()).userName.getText().toString());
        assertEquals("reader1@mail.example", ((AccountDetailsBinding) details.getBinding()).userEmail.getText().toString());
        ViewGroup info = ((AccountDetailsBinding) details.getBinding()).infoContainer;
        // a change of the state draws it again: still one service row
        details.requireView().findViewById(R.id.offline_block).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, java.util.Collections.frequency(texts(info), "Example Reader"));
    }

    /** The details' take-photo button asks the camera for a photo, which is uploaded as the avatar. */
    @Test
    public void takenPhotoIsUploadedAsTheAvatar() throws Exception {
        AccountDetailsFragment details = openDetails(host);
        details.requireView().findViewById(R.id.btn_take_photo).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity activity = org.robolectric.Shadows.shadowOf(host.controller.get());
        android.content.Intent capture = activity.getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888);
        activity.receiveResult(capture, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("data", photo));
        com.google.gson.JsonObject account = host.server.store.session(
                app.component2.AppContainer.getInstance().serviceManager.getService("main").activationNumber, null).account.data;
        assertTrue("uploaded", TestServer.await(() -> account.has("photoUploads")));
        assertEquals(1, account.get("photoUploads").getAsInt());
    }

    /** Details' own Sign out → Yes: signed out, the details close and the hub beneath shows Sign in. */
    @Test
    public void signOutFromDetailsAsksThenSignsOutAndShowsTheHub() throws Exception {
        AccountDetailsFragment details = openDetails(host);
        details.requireView().findViewById(R.id.sign_out_block).performClick();
        ShadowLooper.idleMainLooper();
        TestServer.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("signed out", TestServer.await(TestServer::deviceCurrent));
        AccountFragment hub = (AccountFragment) host.router().getTopFragment();
        assertTrue("the details stayed open", TestServer.await(() -> hub.childRouterFragment.getTopFragment() == null));
        assertEquals(android.view.View.VISIBLE, hub.requireView().findViewById(R.id.account_hub_sign_in).getVisibility());
    }
}
