package app.personalization;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the reader read, by topic (how often), kept on the device until it is sent. */
public class ImplicitPersonalizationStore {
    private final SharedPreferences prefs;

    public ImplicitPersonalizationStore(Context context) {
        this.prefs = context.getSharedPreferences("implicit_personalization", Context.MODE_PRIVATE);
    }

    public synchronized void add(String topic) {
        prefs.edit().putInt(topic, prefs.getInt(topic, 0) + 1).apply();
    }

    public synchronized Map<String, Integer> getAll() {
        Map<String, Integer> topics = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                topics.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
        return topics;
    }

    public synchronized void clear() {
        prefs.edit().clear().apply();
    }
}
