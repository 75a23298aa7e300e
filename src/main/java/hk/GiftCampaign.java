package hk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A gift campaign of the server: the campaign id, the gifted issue (its key, cid and issue key),
 * the owner who offers it, the offer text, its status and how many claims remain.
 */
public final class GiftCampaign {
    public final long campaignId;
    public final String giftKey;
    public final String cid;
    public final String issueKey;
    public final String ownerNickname;
    public final String offerText;
    public final int status;
    public final int remainingClaims;
    public final JsonObject json;

    public GiftCampaign(JsonObject json) {
        this.json = json;
        this.campaignId = number(json, "campaignId");
        JsonObject giftItem = child(json, "giftItem");
        this.giftKey = string(giftItem, "key");
        this.cid = string(giftItem, "cid");
        this.issueKey = string(giftItem, "issueKey");
        this.ownerNickname = string(child(json, "owner"), "nickname");
        this.offerText = string(child(json, "offer"), "text");
        this.status = (int) number(json, "status");
        this.remainingClaims = (int) number(child(json, "claims"), "remaining");
    }

    private static JsonObject child(JsonObject json, String name) {
        JsonElement element = json != null ? json.get(name) : null;
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static String string(JsonObject json, String name) {
        JsonElement element = json != null ? json.get(name) : null;
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static long number(JsonObject json, String name) {
        JsonElement element = json != null ? json.get(name) : null;
        return element != null && element.isJsonPrimitive() ? element.getAsLong() : 0L;
    }
}
