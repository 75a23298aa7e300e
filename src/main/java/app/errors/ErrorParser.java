package app.errors;

import com.evsanor.pressreader.android.core.net.exception.JsonException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reads the error a REST answer carries in its data (a proxied answer whose status is not success). */
public class ErrorParser {

    /** The error as an exception: its message (Message or message, else the data as text) and its code (Code, else 0). */
    public Exception parseError(JsonElement data) {
        String message = null;
        int code = 0;
        if (data != null && data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            JsonElement text = object.has("Message") ? object.get("Message") : object.get("message");
            if (text != null && text.isJsonPrimitive()) {
                message = text.getAsString();
            }
            JsonElement number = object.has("Code") ? object.get("Code") : object.get("code");
            if (number != null && number.isJsonPrimitive()) {
                try {
                    code = number.getAsInt();
                } catch (NumberFormatException e) {
                    code = 0;
                }
            }
        } else if (data != null && !data.isJsonNull()) {
            message = data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        return new JsonException(message, code);
    }
}
