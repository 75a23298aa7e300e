package app.hub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth2.ArticleInfo;
import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import catalog.loaders.BundleRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * The paywall rule: the publication details screen offers a subscription (canRefresh) to a
 * reader without access to the issue, and not for a free issue, an active subscription or a
 * running trial.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribePromptRuleTest {
    private TestServer device;
    private PublicationViewModel viewModel;
    private IssueInfo issue;

    @Before
    public void open() throws Exception {
        device = new TestServer().registerDevice();
        AppContainer container = AppContainer.getInstance();
        viewModel = new PublicationViewModel(new BundleRepository(container.context, container.getServiceSubjectCache()),
                container.getResourceManager(), container.appConfig, container.serviceManager);
        viewModel.currentCid = "n001";
        issue = new IssueInfo();
        issue.cid = "n001";
        viewModel.currentIssue.setValue(issue);
    }

    @After
    public void stop() {
        device.stop();
    }

    private ArticleInfo subscription() {
        viewModel.prepareEdition("n001");
        return viewModel.edition.serviceInfo;
    }

    @Test
    public void anUnpaidReaderIsOfferedTheSubscription() {
        assertFalse(subscription().isActive());
        assertTrue(viewModel.canRefresh());
    }

    @Test
    public void aFreeIssueNeedsNoSubscription() {
        issue.isFree = true;
        subscription();
        assertFalse(viewModel.canRefresh());
    }

    @Test
    public void aRunningTrialCountsButAnEndedOneDoesNot() {
        ArticleInfo status = subscription();
        status.isTrial = true;
        status.trialDays = 3;
        assertFalse(viewModel.canRefresh());
        status.trialDays = 0;
        assertTrue(viewModel.canRefresh());
    }

    @Test
    public void anActiveSubscriptionNeedsNoOffer() {
        subscription().active = true;
        assertFalse(viewModel.canRefresh());
    }
}
