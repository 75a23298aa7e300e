package app.auth2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Storage mounted or unmounted: StorageHelper reads again where content can go. */
public final class StorageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        StorageHelper.update();
    }
}
