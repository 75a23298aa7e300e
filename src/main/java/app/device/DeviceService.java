package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The identity of this installation towards the servers: an id made once and kept. */
public class DeviceService {
    private final SharedPreferences prefs;

    public DeviceService(Context context) {
        this.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    public synchronized String getDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
