/*
 * Static connectivity helpers that read the active network from the system services of appContext.
 * appContext must be assigned before any call, because it is used without a null check.
 * connectivitySubject is shared state: the broadcast receiver and isNetworkConnected push values
 * into it, and observeConnectivity hands them to subscribers on the main thread.
 * isNetworkConnected is the base check that the alias and online helpers build on.
 */
package app.auth2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.component2.AppContainer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import logging.Log2;
import io.reactivex.subjects.Subject;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigInteger;

public final class NetworkUtils {

    /**
     * When true, isNetworkConnected reports false without asking the system.
     */
    public static boolean connectedCache;
    public static Context appContext;
    public static Subject<Boolean> connectivitySubject;
    /**
     * The last active network seen by isNetworkConnected, kept only to detect a state change
     * between calls.
     */
    public static NetworkInfo lastNetworkInfo;
    /** Builds that work without the network (R.bool.offline_mode). */
    public static boolean offlineMode;

    /**
     * Returns the address as a number, or null for null, empty or unparsable input; parse errors
     * are logged.
     */
    public static BigInteger parseMacAddress(String macStr) {
        if (!TextUtils.isEmpty(macStr)) {
            // Input not in the 17-character "xx:xx:xx:xx:xx:xx" form has its single-digit octets
            // padded and its colons dropped. For example, "a:b:c:d:e:f" becomes "0a0b0c0d0e0f"
            // before it is parsed as hex.
            if (macStr.length() != 17) {
                String[] macAddressParts = macStr.split(":");
                for (int i = 0; i < macAddressParts.length; i++) {
                    String macAddressPart = macAddressParts[i];
                    if (macAddressPart.length() == 1) {
                        macAddressParts[i] = "0" + macAddressPart;
                    }
                }
                macStr = TextUtils.join("", macAddressParts);
            }
            try {
                return new BigInteger(macStr.replace(":", ""), 16);
            } catch (Throwable e) {
                Log2.error(e);
            }
        }
        return null;
    }

    /**
     * Returns null unless Wi-Fi is the connected active network and it reports a non-empty SSID.
     */
    public static String getWifiSsid() {
        if (isWifiConnected()) {
            WifiManager wifiManager = (WifiManager) NetworkUtils.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                    return wifiInfo.getSSID();
                }
            }
        }
        return null;
    }

    /** Whether a network can be used now; the screens' name for {@link #isNetworkConnected}. */
    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    /** Whether a network can be used now (as {@link #isNetworkConnected}). */
    public static boolean isConnected() {
        return isNetworkConnected();
    }

    /**
     * Returns true only when the active network's state is CONNECTED. No manager, no active
     * network or a SecurityException leaves the state UNKNOWN, which gives false.
     */
    public static boolean isNetworkConnected() {
        if (connectedCache) {
            return false;
        }

        NetworkInfo.State state = NetworkInfo.State.UNKNOWN;

        ConnectivityManager cm = (ConnectivityManager) NetworkUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    boolean isSignificantChange = lastNetworkInfo != null && lastNetworkInfo.getState() != networkInfo.getState();
                    // lastNetworkInfo is stored before the nested call below, so that call sees no
                    // change and does not recurse again. The nested call is what publishes the new
                    // result to connectivitySubject.
                    lastNetworkInfo = networkInfo;
                    if (isSignificantChange) {
                        NetworkUtils.connectivitySubject.onNext(NetworkUtils.isNetworkConnected());
                    }
                    state = networkInfo.getState();
                }
            } catch (SecurityException e) {
                Log2.error(e);
            }
        }

        return NetworkInfo.State.CONNECTED == state;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) NetworkUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        try {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // True only for an active Wi-Fi network that is connected. Any error is logged and
            // gives false.
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected();

        } catch (Throwable e) {
            Log2.error(e);
        }

        return false;
    }

    public static Disposable observeConnectivity(Consumer<? super Boolean> onNext) {
        // Errors from the subject go to ErrorConsumer.CONSUMER_1 rather than to the caller. The
        // returned Disposable must be disposed to stop delivery.
        return NetworkUtils.connectivitySubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, ErrorConsumer.CONSUMER_1);
    }

    /** Connected, and the user hasn't switched the app to offline mode. */
    public static boolean isOnline() {
        return !offlineMode && isNetworkConnected();
    }

    public static boolean isOnlineNow() {
        // True only when the settings flag is enabled, Wi-Fi is not the active network, and a
        // network is connected.
        boolean offlineEnabled = AppContainer.getInstance().getSettings().isEnabled();

        return offlineEnabled && !isWifiConnected() && isNetworkConnected();
    }
}
