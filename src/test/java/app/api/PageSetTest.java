package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.download.Edition;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;
import com.pacificmagazines.newidea.R;
import navigation.Navbar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import support.TestServer;

/**
 * In the page viewer of a library issue, Share (the toolbar's more menu) opens the page menu with the
 * page-set view of the issue's pages; its Share makes the pages picked a page set on the server and shares the
 * page set's direct link; its Save to collection puts them, as a page set, into the collection ticked. With no
 * page picked its entries are off; an unpaid reader is asked to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class PageSetTest {
    private TestServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static void tap(RecyclerView pages, int position) {
        pages.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 800, 200);
        pages.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the library issue's viewer from My library's row and its page menu (the more menu's Share). */
    private ActivityController<NewspaperView> openPageMenu() throws Exception {
        server.startMain();
        Edition issue = TestServer.libraryIssue("n001", "The Daily Example", 3201L, 1797379200000L);
        server.tapTab(Navbar.Tab.MY_LIBRARY);
        TestServer.await(() -> server.router().getTopFragment() instanceof app.handlers.MyLibraryFragment);
        library.MyLibraryViewModelTest.row(server.router().getTopFragment().requireView().<DownloadedView>findViewById(R.id.downloads_view), issue).performClick();
        ActivityController<NewspaperView> viewer = Robolectric.buildActivity(NewspaperView.class,
                shadowOf(server.controller.get()).getNextStartedActivity()).setup();
        viewer.get().findViewById(R.id.newspaper_more).performClick();
        assertTrue(TestServer.await(() -> ShadowPopupMenu.getLatestPopupMenu() != null));
        MenuItem share = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0);
        assertEquals(viewer.get().getString(R.string.btn_share), share.getTitle());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(share);
        return viewer;
    }

    @Test
    public void viewersShareMakesAPageSetOfThePagesPickedAndSharesItsLink() throws Exception {
        server = new TestServer().registerDevice();
        server.pay("reader1", null);
        server.signIn("reader1", "reader1-pass");
        try (ActivityController<NewspaperView> viewer = openPageMenu()) {
            CreatePageSetContextView pages = (CreatePageSetContextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue("the issue's pages", TestServer.await(() -> pages.pageSetView.getAdapter().getItemCount() == 4));
            // the page shown is picked; with none picked the entries are off and the view asks for a page
            tap(pages.pageSetView, 0);
            assertEquals(viewer.get().getString(R.string.select_page), pages.selectionLabel.getText().toString());
            assertFalse(((menu.MenuItem2) pages.list.getAdapter().getItem(0)).enabled);
            tap(pages.pageSetView, 2);
            TestServer.menuEntry(viewer.get().getString(R.string.btn_share)).performClick();

            assertTrue(TestServer.await(() -> shadowOf(viewer.get()).peekNextStartedActivity() != null));
            Intent send = shadowOf(viewer.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("http://127.0.0.1/pagesets/ps1", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void pageMenusSaveToCollectionPutsThePagesPickedIntoTheCollection() throws Exception {
        server = new TestServer().registerDevice();
        server.pay("reader1", null);
        com.evsanor.pressreader.android.core.Service service = server.signIn("reader1", "reader1-pass");
        try (ActivityController<NewspaperView> viewer = openPageMenu()) {
            TestServer.menuEntry(viewer.get().getString(R.string.save_to_collection)).performClick();
            app.dialogs.CollectionEditDialog dialog = (app.dialogs.CollectionEditDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(TestServer.await(() -> dialog.collectionsModel != null));
            tap(dialog.bookmarkList, 1);
            dialog.doneButton.performClick();
            assertTrue(TestServer.await(() -> !dialog.isShowing()));
            assertEquals("c1", PageSetApi.fetchCollections(service, java.util.Set.of("ps1")).blockingGet().get("ps1").iterator().next().id);
        }
    }

    @Test
    public void anUnpaidReadersShareAsksToSignIn() throws Exception {
        server = new TestServer();
        try (ActivityController<NewspaperView> viewer = openPageMenu()) {
            TestServer.menuEntry(viewer.get().getString(R.string.btn_share)).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(viewer.get().routerFragment.getTopFragment() instanceof registration.RegistrationFragment);
        }
    }
}
