package trial.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import dialogs.TrialDialog;
import android.widget.TextView;
import app.events.TrialIneligibleEvent;
import bus.EventBus;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import support.TestServer;
import io.reactivex.subscribers.TestSubscriber;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The trial offer of a signed-in reader without a subscription (the premium screen's link): the server finds the reader
 * eligible, but the store (a stand-in with no offers here) has no trial plan to start, so the
 * reader is told no trial can be had and the flow says so on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialEligibilityPresenterTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The message of the dialog showing now, or null. */
    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : "";
    }

    @Test
    public void eligibleReaderWithoutStoreOfferIsToldNoTrial() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            TestSubscriber<TrialIneligibleEvent> ineligible = new TestSubscriber<>();
            EventBus.INSTANCE.listen(TrialIneligibleEvent.class).subscribe(ineligible);

            // the premium screen's link offers the trial; trying it checks the reader's eligibility
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/premiumtrial-try")));
            assertTrue("the trial is offered", TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof TrialDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            TestServer.press(DialogInterface.BUTTON_POSITIVE);

            String expected = main.getString(R.string.trial_error_eligibility);
            assertTrue("the ineligibility dialog shows", TestServer.await(() -> expected.equals(shownMessage())));
            assertNotNull("the server's answer is kept on the service", service.trialEligibility);
            assertTrue(service.trialEligibility.eligible);
            assertEquals(1, ineligible.values().size());
        }
    }
}
