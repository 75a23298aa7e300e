package app.books;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.auth2.ServiceManager;
import app.drm.LicenseState;
import endpoints.ApiEndpoints;
import library.LibraryBookItem;

/**
 * The user's side of the books service: the base url of its licence calls and the readers of their
 * answers (the effective licence of a book, all effective licences, a renewed loan).
 */
public class BooksNetwork {
    public final ServiceManager serviceManager;

    public BooksNetwork(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** The books service's url; "" while the server named none, so requests fail instead of going elsewhere. */
    public String baseUrl() {
        String url = ApiEndpoints.booksCatalog.get();
        return url != null ? url : "";
    }

    /** {"type": "Borrowed"|"Purchased"} of the effective licence; anything else is None. */
    public LicenseState parseLicenseState(JsonElement json) {
        if (json == null || !json.isJsonObject()) {
            return LicenseState.None;
        }
        return LicenseState.of(BooksApi.string(json.getAsJsonObject(), "type"));
    }

    /** The books the user holds an effective licence for: [{"cid": .., "title": ..}]. */
    public List<LibraryBookItem> parseEffectiveLicenses(JsonElement json) {
        List<LibraryBookItem> items = new ArrayList<>();
        JsonArray array = null;
        if (json != null && json.isJsonArray()) {
            array = json.getAsJsonArray();
        } else if (json != null && json.isJsonObject() && json.getAsJsonObject().has("items")) {
            array = json.getAsJsonObject().getAsJsonArray("items");
        }
        if (array != null) {
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    String cid = BooksApi.string(object, "cid");
                    if (cid != null) {
                        items.add(new LibraryBookItem(cid, BooksApi.string(object, "title")));
                    }
                }
            }
        }
        return items;
    }

    /** {"renewed": true, "expiration": "2024-01-31T00:00:00Z"}. */
    public BookRenewLicense parseRenewLicense(JsonElement json) {
        if (json == null || !json.isJsonObject()) {
            return new BookRenewLicense(false, null);
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement renewed = object.get("renewed");
        return new BookRenewLicense(renewed != null && !renewed.isJsonNull() && renewed.getAsBoolean(),
                parseDate(BooksApi.string(object, "expiration")));
    }

    /** An ISO-8601 UTC time; null for a missing or unreadable one. */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
