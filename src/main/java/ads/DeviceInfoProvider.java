package ads;

import android.content.Context;

import app.settings.AccountManager;
import app.settings.AppConfig;
import requests.RequestHelper;

/** The device information for purchases: configuration, request helper, account settings and context. */
public class DeviceInfoProvider extends device.DeviceInfo {
    public final AppConfig appConfig;
    public final RequestHelper requestHelper;
    public final AccountManager accountManager;
    public final Context context;

    public DeviceInfoProvider(AppConfig appConfig, RequestHelper requestHelper, AccountManager accountManager, Context context) {
        this.appConfig = appConfig;
        this.requestHelper = requestHelper;
        this.accountManager = accountManager;
        this.context = context;
    }
}
