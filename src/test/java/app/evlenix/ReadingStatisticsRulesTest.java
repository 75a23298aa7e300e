package app.evlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import app.component2.AppContainer;
import app.di.CatalogValueFactory;
import app.readingdata.ReadingEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestServer;

/** Offline, a finished session is kept in the database to be sent later; an event under a second is not recorded. */
@RunWith(RobolectricTestRunner.class)
public class ReadingStatisticsRulesTest {

    @Test
    public void offlineASessionIsKeptWithoutItsEventsUnderASecond() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ReadingSessionTracker tracker = (ReadingSessionTracker) new CatalogValueFactory(null, 1).get();
        tracker.resetStart();
        tracker.beginEvent(new ReadingEvent());
        tracker.beginEvent(new ReadingEvent()); // the first one lasted no time: dropped
        tracker.sessionStart -= 5_000;
        tracker.flush();

        String[] row = new String[2];
        assertTrue("nothing stored", TestServer.await(() -> {
            try (Cursor cursor = AppContainer.getInstance().database.get()
                    .rawQuery("SELECT type, message FROM reading_map_sta", null)) {
                if (!cursor.moveToFirst()) {
                    return false;
                }
                row[0] = cursor.getString(0);
                row[1] = cursor.getString(1);
                return true;
            }
        }));
        assertEquals("4", row[0]);
        JsonArray events = JsonParser.parseString(row[1]).getAsJsonArray();
        assertEquals(1, events.size());
        assertTrue(events.get(0).getAsJsonObject().get("duration").getAsLong() >= 5_000);
    }
}
