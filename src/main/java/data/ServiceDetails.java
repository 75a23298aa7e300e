package data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

import app.api.ErrorMessages;

/**
 * The details a service gives about itself (app.api.ServiceResponseMapper type 3): its text
 * values by key, and the texts of its error codes ("ErrorMessages" or "errorMessages": code to
 * text), which also go to app.api.ErrorMessages.
 */
public final class ServiceDetails {
    public Service service;
    public final Map<String, String> values = new HashMap<>();

    public void load(Service service, JsonObject json) {
        this.service = service;
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                values.put(entry.getKey(), value.getAsString());
            }
        }
        JsonElement errors = json.has("ErrorMessages") ? json.get("ErrorMessages") : json.get("errorMessages");
        if (errors != null && errors.isJsonObject()) {
            synchronized (ErrorMessages.messages) {
                for (Map.Entry<String, JsonElement> entry : errors.getAsJsonObject().entrySet()) {
                    try {
                        ErrorMessages.messages.put(Integer.parseInt(entry.getKey()), entry.getValue().getAsString());
                    } catch (RuntimeException e) {
                        ju.a_2.a(e);
                    }
                }
            }
        }
    }
}
