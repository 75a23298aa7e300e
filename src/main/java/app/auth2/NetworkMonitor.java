package app.auth2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tells one callback each time the device's connectivity changes, until {@link #stop()}.
 * The current state is read with {@link NetworkUtils#isNetworkConnected()}.
 */
public final class NetworkMonitor {

    public interface Callback {
        void onNetworkChanged();
    }

    private final Context context;
    private final BroadcastReceiver receiver;

    public NetworkMonitor(Context context, final Callback callback) {
        this.context = context.getApplicationContext();
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.onNetworkChanged();
            }
        };
        this.context.registerReceiver(this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (IllegalArgumentException e) {
            ju.a_2.a(e);
        }
    }
}
