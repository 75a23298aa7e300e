package config;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the remote configuration in a private file ({"config": [items]}) and hands it out grouped
 * by item group through configSubject. New items are written by the save callback, then emitted.
 */
public final class ConfigStore {
    public final Context context;
    public final String fileName;
    public final BehaviorSubject<Map<String, List<ConfigItem>>> configSubject = BehaviorSubject.create();

    public ConfigStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** Reads the stored file (if any) and emits its items grouped. */
    public void load() {
        List<ConfigItem> items = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.openFileInput(fileName), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonArray array = root.getAsJsonArray("config");
            if (array != null) {
                for (JsonElement element : array) {
                    items.add(ConfigItem.fromJson(element.getAsJsonObject()));
                }
            }
        } catch (FileNotFoundException e) {
            // nothing stored yet
        } catch (Exception e) {
            android.util.Log.w("ConfigStore", "unreadable " + fileName, e);
        }
        Map<String, List<ConfigItem>> groups = new LinkedHashMap<>();
        for (ConfigItem item : items) {
            List<ConfigItem> group = groups.get(item.group);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(item.group, group);
            }
            group.add(item);
        }
        configSubject.onNext(groups);
    }
}
