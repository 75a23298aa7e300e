/*
 * Stateless response transformations shared as static instances, one per type code from 0 to 12.
 * apply switches on the code, casts its input to the type that branch expects and returns the
 * mapped value, so an input of another type throws ClassCastException.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import java.util.HashMap;
import java.util.List;

import common.XmlResponse;
import data.DiagnosticsInfo;
import drm.LicenseLoader;
import events.UserInfoChangedEvent;
import json.JsonUtils;
import app.xml.XmlDocument;

public final class ResponseMapper implements fo.i_2 {
    public static final ResponseMapper STATUS_PARSER = new ResponseMapper(0);
    public static final ResponseMapper ANALYTICS_PARSER = new ResponseMapper(1);
    public static final ResponseMapper URL_PARSER = new ResponseMapper(2);
    public static final ResponseMapper ITEMS_PARSER = new ResponseMapper(3);
    public static final ResponseMapper EMPTY_MAP = new ResponseMapper(4);
    public static final ResponseMapper DIAGNOSTIC_PARSER = new ResponseMapper(5);
    public static final ResponseMapper VOTES_PARSER = new ResponseMapper(6);
    public static final ResponseMapper LICENSE_PARSER = new ResponseMapper(7);
    public static final ResponseMapper BOOK_LIST_MAPPER = new ResponseMapper(8);
    public static final ResponseMapper BOOK_ERROR_MAPPER = new ResponseMapper(9);
    public static final ResponseMapper PURCHASE_MAPPER = new ResponseMapper(10);
    public static final ResponseMapper LICENSE_MAPPER = new ResponseMapper(11);
    public static final ResponseMapper DEFAULT_ERROR_MAPPER = new ResponseMapper(12);
    public final int type;

    public ResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Object document = ((XmlResponse) obj).document;
                // A missing document gives an empty status. The status counts as success only when
                // its lower-cased text starts with "ok": "OK" or "Ok, saved" succeed, while "" or
                // "Failed" yield the error value carrying that text as the RuntimeException
                // message.
                String status = document == null ? "" : ((XmlDocument) document).getElement("status").text;
                return (TextUtils.isEmpty(status) || !status.toLowerCase().startsWith("ok")) ? new ko.f_2(new RuntimeException(status)) : ko.e_2.b;
            case 1:
                return CustomProfile.Parser.parse((JsonElement) obj);
            case 2:
                // A missing url member makes get return null, and getAsString then throws
                // NullPointerException.
                return ((JsonElement) obj).getAsJsonObject().get("url").getAsString();
            case 3:
                return ((JsonElement) obj).getAsJsonObject().get("items");
            case 4:
                // The error itself is discarded; every failure maps to a new empty HashMap.
                Throwable error = (Throwable) obj;
                return new HashMap();
            case 5:
                JsonObject asJsonObject = ((JsonElement) obj).getAsJsonObject();
                // The object is passed to JsonUtils.sanitize before DiagnosticsInfo is built from
                // that same object.
                JsonUtils.sanitize(asJsonObject);
                return new DiagnosticsInfo(asJsonObject);
            case 6:
                JsonObject asJsonObject2 = ((JsonElement) obj).getAsJsonObject();
                // The result order is fixed: index 0 is Vote, 1 is LikeItVotes and 2 is
                // HateItVotes. Any missing member throws.
                return new int[]{asJsonObject2.get("Vote").getAsInt(), asJsonObject2.get("LikeItVotes").getAsInt(), asJsonObject2.get("HateItVotes").getAsInt()};
            case 7:
                JsonElement jsonElement = (JsonElement) obj;
                // A JSON null gives a default ProviderAccount rather than null; anything else is
                // deserialized by Gson.
                return jsonElement.isJsonNull() ? new SubscriptionApi.ProviderAccount() : (SubscriptionApi.ProviderAccount) new Gson().fromJson(jsonElement, SubscriptionApi.ProviderAccount.class);
            case 8:
                List list = (List) obj;
                pp.i_2.f(list, "activeBooksProducts");
                return co.p_2.k(list);
            case 9:
                pp.i_2.f((Throwable) obj, "it");
                // Any error is replaced by co.v_2.s of a new Book.
                return co.v_2.s(new Book());
            case 10:
                LicenseLoader.LicenseResponse response = (LicenseLoader.LicenseResponse) obj;
                pp.i_2.f(response, "it");
                return new LicenseLoader.LicenseResult(response.data.license, null);
            case 11:
                UserInfoChangedEvent event = (UserInfoChangedEvent) obj;
                pp.i_2.f(event, "it");
                // Returns whatever userInfo the event's service holds when apply runs.
                return event.service.userInfo;
            default:
                // Type 12 and any other unmatched code land here, mapping an error to dp.s_2.b.
                pp.i_2.f((Throwable) obj, "it");
                return dp.s_2.b;
        }
    }
}
