package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The app's one Gson (dates as the server writes them). */
public final class GsonProvider {
    public static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    private GsonProvider() {
    }
}
