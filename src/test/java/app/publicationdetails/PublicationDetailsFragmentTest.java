package app.publicationdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import app.handlers.OemOrderFragmentTest;
import com.pacificmagazines.newidea.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.ui.PaymentOptionsFragment;
import support.TestServer;

/**
 * Where the build uses the publication details as its order screen (use_publication_details_as_order_screen),
 * the title on its page (the catalog's title) opens them, and their subscribe button offers an unpaid reader the payment options.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicationDetailsFragmentTest {
    @Test
    public void titleOpensItsDetailsWhoseSubscribeOffersPayment() throws Exception {
        TestServer device = new TestServer().withoutAccounts();
        try {
            TestServer.awaitCatalog(device.signIn("reader1", "reader1-pass"));
            device.startMain();
            AppContainer.getInstance().getAppConfig().catalogSettings.usePublicationDetailsAsOrderView = true;
            for (String cid : new String[]{"n001", "n002"}) {
                OemOrderFragmentTest.openTitle(device, cid).requireView().findViewById(R.id.publication_hub_title).performClick();
                assertTrue(TestServer.await(() -> device.router().getTopFragment() instanceof PublicationDetailsFragment
                        && device.router().getTopFragment().getView() != null));
                PublicationDetailsFragment details = (PublicationDetailsFragment) device.router().getTopFragment();
                assertEquals(cid, details.viewModel.cid);
                details.requireView().findViewById(R.id.publication_details_subscribe).performClick();
                assertTrue("the subscribe button offers payment", TestServer.await(() ->
                        device.controller.get().getDialogRouter().getTopFragment() instanceof PaymentOptionsFragment));
                device.controller.get().getDialogRouter().clear();
                device.router().clearHistory();
            }
        } finally {
            device.stop();
        }
    }
}
