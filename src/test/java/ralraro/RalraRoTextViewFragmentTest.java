package ralraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.component2.AppContainer;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** E5: the text view of a library issue shows the issue and its reading tools. */
@RunWith(RobolectricTestRunner.class)
public class RalraRoTextViewFragmentTest {
    private TestServer server;
    private Service service;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        service = server.loadDevice();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void textViewShowsTheLibraryIssue() {
        IssueInfo title = new IssueInfo();
        title.cid = "n002";
        title.title = "Le Journal Exemple";
        title.issueId = 5001L;
        Edition edition = AppContainer.getInstance().getLibrary().createItem(title, new Date(1734307200000L), service, false);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
            RalraRoTextViewFragment fragment = new RalraRoTextViewFragment();
            Bundle args = new Bundle();
            args.putLong("my_library_item_id", edition.rowId);
            fragment.setArguments(args);
            RouterFragment.openFragmentDefault(router, fragment, null, null, 6, null);
            ShadowLooper.idleMainLooper();

            assertNotNull(fragment.getView());
            assertEquals(edition.rowId, fragment.getDataProvider().edition.rowId);
            TextView toolbarTitle = fragment.requireView().findViewById(R.id.toolbar_spinner);
            assertEquals(View.VISIBLE, toolbarTitle.getVisibility());
            assertEquals("Le Journal Exemple", toolbarTitle.getText().toString());
            assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.toolbar_toc).getVisibility());
        }
    }
}
