package data;

import com.google.gson.JsonElement;

import app.auth2.ServiceManager;

/** The signed-in account as the server has it (v1/accounts/current of the current service). */
public class AccountDataSource {

    public co.v_2<JsonElement> loadAccount() {
        return ServiceManager.fetchAccountInfo();
    }
}
