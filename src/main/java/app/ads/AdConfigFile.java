package app.ads;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import ads.AdPlacement;
import ads.AdUnit;
import app.auth2.BackgroundTask;

/**
 * The ad configuration as the server gave it ({"config": [units]}), kept in a private file of the
 * app. BackgroundTask kind 1 reads it back as the units of each placement.
 */
public class AdConfigFile {
    public final Context context;
    public final String fileName;

    public AdConfigFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** Stores the configuration text, replacing the one stored before. */
    public void save(String json) throws IOException {
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The stored units by placement, in file order (read on a background thread). */
    @SuppressWarnings("unchecked")
    public co.v_2<Map<AdPlacement, List<AdUnit>>> load() {
        BackgroundTask task = new BackgroundTask(this, 1);
        return co.v_2.r(() -> (Map<AdPlacement, List<AdUnit>>) task.call()).F(yo.a_2.c);
    }
}
