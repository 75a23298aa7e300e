package app.readingdata;

import android.os.Build;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The reading events of one view ("Book", a page view, ...) collected to be sent as one statistics
 * message. The device, system, application and session descriptions are the same for every batch.
 */
public final class ReadingBatch implements Cloneable {

    public static final JsonObject device = new JsonObject();
    public static final JsonObject os = new JsonObject();
    public static final JsonObject application = new JsonObject();
    public static final JsonObject session = new JsonObject();

    static {
        device.addProperty("manufacturer", Build.MANUFACTURER);
        device.addProperty("model", Build.MODEL);
        os.addProperty("name", "Android");
        os.addProperty("version", Build.VERSION.RELEASE);
        session.addProperty("id", UUID.randomUUID().toString());
    }

    /** The kind of message, stored with it while it waits to be sent. */
    public int type;
    /** The view the events were read in; "Book" batches send "events", others "frames". */
    public String view;
    public List<ReadingEvent> events = new ArrayList<>();
    public String userTimeOffset;
    public String userCurrentTime;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public ReadingBatch(int type, String view) {
        this.type = type;
        this.view = view;
    }

    /** The application's name and version, once known. */
    public static void describeApplication(String name, String version) {
        application.addProperty("name", name);
        application.addProperty("version", version);
    }

    /** A batch is sent only with a view and at least one event. */
    public boolean isValid() {
        return view != null && events != null && !events.isEmpty();
    }

    @Override
    public ReadingBatch clone() {
        ReadingBatch copy = new ReadingBatch(type, view);
        for (ReadingEvent event : events) {
            copy.events.add(event.clone());
        }
        copy.userTimeOffset = userTimeOffset;
        copy.userCurrentTime = userCurrentTime;
        return copy;
    }
}
