package network;

import app.auth2.NetworkUtils;

/** Whether a network connection is there now. */
public final class NetworkState {
    private NetworkState() {
    }

    public static boolean isAvailable() {
        return NetworkUtils.isNetworkConnected();
    }
}
