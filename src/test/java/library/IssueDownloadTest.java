package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.component2.AppContainer;
import app.download.Edition;
import app.handlers.OemOrderFragment;
import app.handlers.OemOrderFragmentTest;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.view.CalendarView;
import com.pacificmagazines.newidea.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import support.TestServer;

/** A paid reader's OK on the issue screen (the catalog's title, its issue row) or on the title's order screen orders the issue, which then downloads into the library and opens. */
@RunWith(RobolectricTestRunner.class)
public class IssueDownloadTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void okDownloadsThePaidIssue() throws Exception {
        server.pay("reader1", null);
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        server.startMain();
        for (String cid : new String[]{"n001", "n002"}) {
            OemOrderFragmentTest.tapRow(OemOrderFragmentTest.openTitle(server, cid).requireView().findViewById(R.id.publication_hub_issues), 0);
            assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof OemOrderFragment
                    && server.router().getTopFragment().requireView().findViewById(R.id.order_btn_ok).isShown()));
            Fragment screen = server.router().getTopFragment();
            Date date = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(screen.requireArguments().getString("new_order_date"));
            screen.requireView().findViewById(R.id.order_btn_ok).performClick();

            server.proceedOverMobileData();
            assertTrue("the ordered issue is not in the library", TestServer.await(() -> AppContainer.getInstance().getLibrary().findItem(cid, date) != null));
            Edition edition = AppContainer.getInstance().getLibrary().findItem(cid, date);
            assertTrue("the download manager has no downloader for it",
                    TestServer.await(() -> AppContainer.getInstance().getDownloads().itemsById.e(edition.getItemId(), null) != null));
            // Once its pages are in, the ordered issue opens in the page viewer
            assertTrue("the viewer did not open", TestServer.await(() -> shadowOf(server.controller.get()).peekNextStartedActivity() != null));
            try (ActivityController<NewspaperView> viewer = Robolectric.buildActivity(NewspaperView.class, shadowOf(server.controller.get()).getNextStartedActivity()).setup()) {
                assertEquals(edition.rowId, viewer.get().edition.rowId);
                assertTrue(TestServer.await(() -> viewer.get().toolbarController.getState().pagesAvailable));
            }
            server.router().clearHistory();
        }
    }

    /** The title's order screen (its title on the title's page): OK waits for a picked day; a tap on the cover opens the calendar, and the picked issue downloads. */
    @Test
    public void orderScreenDownloadsThePickedIssue() throws Exception {
        server.pay("reader1", null);
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        server.startMain();
        CalendarView calendar = openCalendar("n002");
        View screen = server.router().getTopFragment().requireView();
        Date date = new SimpleDateFormat("yyyyMMdd", Locale.US).parse("20261216");
        calendar.setSelectedDate(date); // the data's issues are of December 2026; the calendar opens on today's month
        calendar.selectedDay.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.order_btn_ok).isEnabled());
        screen.findViewById(R.id.order_btn_ok).performClick();
        assertTrue("the picked issue downloads", TestServer.await(() -> AppContainer.getInstance().getLibrary().findItem("n002", date) != null));
        // the order adds the issue to the account's reading profile (v1/profiles/current/issues)
        assertTrue("added to the profile", TestServer.await(() -> server.account("reader1").has("profileIssues")
                && server.account("reader1").getAsJsonArray("profileIssues").contains(new com.google.gson.JsonPrimitive("n00220261216"))));
    }

    /** The order screen's calendar offers just the title's issue days; a day without an issue gets the code's answer. */
    @Test
    public void orderCalendarOffersTheIssueDays() throws Exception {
        server.pay("reader1", null);
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        server.startMain();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        for (String[] title : new String[][]{{"n001", "20261213", "20261214", "20261216"}, {"n002", "20261214", "20261215", "20261216"}}) {
            CalendarView calendar = openCalendar(title[0]);
            Date none = day.parse(title[1]);
            assertTrue("a day without an issue is not offered", TestServer.await(() -> {
                calendar.setSelectedDate(none);
                return !calendar.selectedDay.isEnabled();
            }));
            for (int i = 2; i < title.length; i++) {
                calendar.setSelectedDate(day.parse(title[i]));
                assertTrue("the issue day " + title[i] + " is offered", calendar.selectedDay.isEnabled());
            }
            calendar.setSelectedDate(none); // picked anyway (as before the days load): OK gets the code's answer
            calendar.selectedDay.performClick();
            ShadowToast.reset();
            server.router().getTopFragment().requireView().findViewById(R.id.order_btn_ok).performClick();
            assertTrue("no issue: the code's answer", TestServer.await(() -> calendar.getContext().getString(R.string.order_date_unavailable).equals(ShadowToast.getTextOfLatestToast())));
            server.router().clearHistory();
        }
    }

    /** Opens the title's order screen from its page (its title) and the calendar with a tap on the cover. */
    private CalendarView openCalendar(String cid) throws Exception {
        OemOrderFragmentTest.openTitle(server, cid).requireView().findViewById(R.id.publication_hub_title).performClick();
        assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof app.order.OrderFragment
                && server.router().getTopFragment().requireView().findViewById(R.id.order_btn_ok).isShown()));
        View screen = server.router().getTopFragment().requireView();
        assertFalse("no day picked: OK waits for one", screen.findViewById(R.id.order_btn_ok).isEnabled());
        View cover = screen.findViewById(R.id.order_gesture_overlay_view);
        cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        assertTrue("the cover opens the calendar", calendar.isShown());
        return calendar;
    }
}
