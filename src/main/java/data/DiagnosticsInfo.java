package data;

import com.google.gson.JsonObject;

/** Diagnostic information the server returned about the device's account (shown to support). */
public final class DiagnosticsInfo {
    public final JsonObject json;

    public DiagnosticsInfo(JsonObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
