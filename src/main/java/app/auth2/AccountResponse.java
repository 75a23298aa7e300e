package app.auth2;

import com.google.gson.JsonObject;

/** The server's answer to an account request; data holds the account's settings. */
public class AccountResponse {
    public JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
