package com.evsanor.pressreader.android.view.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The signed-in user's profile and notification settings, as read from the account requests
 * (profile, notification settings, account info). Fields are read directly by the views, the
 * Braze user updates and the account screens.
 */
public class UserInfo {
    public String userId;
    /** The key the user's own lists are reached by ("user/<userKey>/collections"). */
    public String userKey;
    public String username;
    public String email;
    public String firstName;
    public String lastName;
    public boolean pushNotificationsEnabled;
    public boolean emailNotificationsEnabled;
    public boolean emailOptIn;
    /** A user is signed in: the server named one (a user id, or a user name for locally built info). */
    public boolean isLoggedIn;

    /** The e-mail flag comes before the push flag (AccountRequests.updateNotificationSettings takes them so). */
    public UserInfo(String username, String email, String firstName, String lastName,
                    boolean emailNotificationsEnabled, boolean pushNotificationsEnabled) {
        this.username = username;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.pushNotificationsEnabled = pushNotificationsEnabled;
        this.emailNotificationsEnabled = emailNotificationsEnabled;
        this.emailOptIn = emailNotificationsEnabled;
        this.isLoggedIn = username != null && !username.isEmpty();
    }

    /** Built from the three account responses: profile, notification settings, account info. */
    public UserInfo(JsonObject profile, JsonObject settings, JsonObject accountInfo) {
        this.userId = string(accountInfo, "userId");
        if (this.userId == null) {
            this.userId = string(profile, "userId");
        }
        this.username = string(accountInfo, "userName");
        if (this.username == null) {
            this.username = string(profile, "userName");
        }
        this.userKey = string(accountInfo, "userKey");
        if (this.userKey == null) {
            this.userKey = string(profile, "userKey");
        }
        this.email = string(profile, "email");
        this.firstName = string(profile, "firstName");
        this.lastName = string(profile, "lastName");
        this.pushNotificationsEnabled = bool(settings, "pushNotificationsEnabled");
        this.emailNotificationsEnabled = bool(settings, "emailNotificationsEnabled");
        this.emailOptIn = bool(profile, "emailOptIn") || this.emailNotificationsEnabled;
        this.isLoggedIn = this.userId != null && !this.userId.isEmpty();
    }

    /** Copy, so a view can be given its own instance to edit. */
    public UserInfo(UserInfo other) {
        this.userId = other.userId;
        this.userKey = other.userKey;
        this.username = other.username;
        this.email = other.email;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.pushNotificationsEnabled = other.pushNotificationsEnabled;
        this.emailNotificationsEnabled = other.emailNotificationsEnabled;
        this.emailOptIn = other.emailOptIn;
        this.isLoggedIn = other.isLoggedIn;
    }

    public String getUserId() {
        return userId;
    }

    /** The body of the notification settings update. */
    public JsonObject toNotificationSettingsJson() {
        JsonObject json = new JsonObject();
        json.addProperty("pushNotificationsEnabled", pushNotificationsEnabled);
        json.addProperty("emailNotificationsEnabled", emailNotificationsEnabled);
        return json;
    }

    /** Everything, as stored with the service row. */
    public JsonObject toJson() {
        JsonObject json = toNotificationSettingsJson();
        json.addProperty("userId", userId);
        json.addProperty("userName", username);
        json.addProperty("userKey", userKey);
        json.addProperty("email", email);
        json.addProperty("firstName", firstName);
        json.addProperty("lastName", lastName);
        json.addProperty("emailOptIn", emailOptIn);
        return json;
    }

    private static String string(JsonObject json, String key) {
        if (json == null) return null;
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject json, String key) {
        if (json == null) return false;
        JsonElement e = json.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
