package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * The device's own account on the content server: the generated user name and password the
 * device registers with, its client number (raised when the server answers 206), the device and
 * vendor ids and the User-Agent. Kept in the shared preferences "device_account".
 */
public class AccountManager {

    public final Context context;
    public final SharedPreferences preferences;

    /** The service the device registers with (R.string.server_service_name). */
    public String serviceName;
    public String userName;
    public String userPassword;
    /** The same generated user name, under the name the sign-up request uses. */
    public String deviceUsername;
    public String deviceId;
    public String carrierId;
    public String advertisingId;
    public String vendorId;
    public String userAgent;
    private int clientNumber;

    public AccountManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences("device_account", Context.MODE_PRIVATE);
        this.serviceName = this.context.getString(com.pacificmagazines.newidea.R.string.server_service_name);
        this.userName = preferences.getString("user_name", null);
        this.userPassword = preferences.getString("user_password", null);
        if (this.userName == null || this.userPassword == null) {
            this.userName = UUID.randomUUID().toString();
            this.userPassword = UUID.randomUUID().toString();
        }
        this.deviceUsername = this.userName;
        this.clientNumber = preferences.getInt("client_number", 0);
        this.deviceId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (this.deviceId == null) {
            this.deviceId = this.userName;
        }
        this.vendorId = preferences.getString("vendor_id", null);
        if (this.vendorId == null) {
            this.vendorId = UUID.randomUUID().toString();
        }
        this.advertisingId = preferences.getString("advertising_id", "");
        TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony != null ? telephony.getSimOperator() : null;
        this.carrierId = operator != null ? operator : "";
        this.userAgent = this.context.getString(com.pacificmagazines.newidea.R.string.app_name) + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        save();
    }

    public int getClientNumber() {
        return clientNumber;
    }

    /** The next client number to try after the server refused the current one (206). */
    public int nextClientNumber() {
        clientNumber++;
        save();
        return clientNumber;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId != null ? advertisingId : "";
        save();
    }

    /** Writes the account to the preferences. */
    public void save() {
        preferences.edit()
                .putString("user_name", userName)
                .putString("user_password", userPassword)
                .putInt("client_number", clientNumber)
                .putString("vendor_id", vendorId)
                .putString("advertising_id", advertisingId)
                .apply();
    }
}
