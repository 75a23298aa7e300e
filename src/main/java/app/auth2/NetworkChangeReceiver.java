/*
 * Re-reads connectivity on each received broadcast and pushes the result into the shared subject
 * that NetworkUtils.observeConnectivity subscribers read.
 */
package app.auth2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkUtils.connectivitySubject.onNext(Boolean.valueOf(NetworkUtils.isNetworkConnected()));
    }
}
