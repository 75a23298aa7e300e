// Stand-in for the R8 name of Play app-update's com.google.android.play.core.appupdate.AppUpdateInfo.
// The real AppUpdateInfo is built by its public factory (zzb) from the update service's reply bundle and
// kept in `info`; b(options) = its package-private zza(options) (the flow's PendingIntent), l = its
// "flow already started" flag.
package app.update;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class a_2 {
    public final AppUpdateInfo info;
    private final PendingIntent blocking;
    private final PendingIntent nonBlocking;
    private final PendingIntent blockingDestructive;
    private final PendingIntent nonBlockingDestructive;
    public boolean l;

    public a_2(String packageName, Bundle bundle, long availableBytes) {
        this.blocking = bundle.getParcelable("blocking.intent");
        this.nonBlocking = bundle.getParcelable("nonblocking.intent");
        this.blockingDestructive = bundle.getParcelable("blocking.destructive.intent");
        this.nonBlockingDestructive = bundle.getParcelable("nonblocking.destructive.intent");
        Map<String, HashSet<Integer>> failures = new HashMap<>();
        for (String key : new String[]{"blocking.intent", "nonblocking.intent", "blocking.destructive.intent", "nonblocking.destructive.intent"}) {
            ArrayList<Integer> codes = bundle.getIntegerArrayList("update.precondition.failures:" + key);
            failures.put(key, codes == null ? new HashSet<>() : new HashSet<>(codes));
        }
        this.info = AppUpdateInfo.zzb(packageName, bundle.getInt("version.code", -1), bundle.getInt("update.availability", 0),
                bundle.getInt("install.status", 0),
                bundle.getInt("client.version.staleness", -1) == -1 ? null : bundle.getInt("client.version.staleness"),
                bundle.getInt("in.app.update.priority", 0), bundle.getLong("bytes.downloaded"), bundle.getLong("total.bytes.to.download"),
                bundle.getLong("additional.size.required"), availableBytes, blocking, nonBlocking, blockingDestructive,
                nonBlockingDestructive, failures);
    }

    /** The PendingIntent that starts the flow these options ask for, or null when the update can't run that way. */
    public PendingIntent b(c_2 options) {
        boolean flexible = options.options.appUpdateType() == 0;
        PendingIntent intent = flexible ? nonBlocking : blocking;
        if (intent == null && options.options.allowAssetPackDeletion()) {
            intent = flexible ? nonBlockingDestructive : blockingDestructive;
        }
        return intent;
    }
}
