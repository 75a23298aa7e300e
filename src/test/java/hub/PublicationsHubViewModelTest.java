package hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.component2.AppContainer;
import app.publications.PublicationData;
import com.evsanor.pressreader.android.publications.model.HubItem;
import java.util.ArrayList;
import java.util.List;
import notifications.ShowRequestNotificationPermissionUseCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * The publications hub (its view model, built as the hub screen's factory would) shows the
 * catalog's titles by their latest issue, newest first, once the catalog is synced.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicationsHubViewModelTest {
    private TestServer device;

    @Before
    public void awaitCatalog() throws Exception {
        device = TestServer.registerDeviceAndSyncCatalog();
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void hubListsTheTitlesByLatestIssue() throws Exception {
        Context context = AppContainer.getInstance().context;
        PublicationsHubViewModel viewModel = new PublicationsHubViewModel(AppContainer.getInstance().getResourceManager(),
                new ShowRequestNotificationPermissionUseCase(context, context.getSharedPreferences("notifications", Context.MODE_PRIVATE)));
        viewModel.loadNewspapers();
        assertTrue(TestServer.await(() -> viewModel.stateLiveData.getValue() != null
                && viewModel.stateLiveData.getValue().getData() != null
                && viewModel.stateLiveData.getValue().getData().newspapers.size() == 3));
        PublicationData data = viewModel.stateLiveData.getValue().getData();
        List<String> cids = new ArrayList<>();
        for (HubItem.Newspaper item : data.newspapers) {
            cids.add(item.newspaper.cid);
        }
        // the monthly's latest issue (December 1st) is the oldest
        assertEquals("m001", cids.get(2));
        assertTrue(cids.containsAll(List.of("n001", "n002")));
    }
}
