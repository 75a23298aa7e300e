// Stand-in for the R8 name of Play app-update's install-state listener registry
// (com.google.android.play.core.appupdate.zzc, a final class): a = register (zzb), b = unregister (zzc).
package app.update;

import android.content.Context;

import com.google.android.play.core.appupdate.zzc;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class e_2 {
    private final zzc registry;

    public e_2(Context context) {
        this.registry = new zzc(context);
    }

    public void a(InstallStateUpdatedListener listener) {
        registry.zzb(listener);
    }

    public void b(InstallStateUpdatedListener listener) {
        registry.zzc(listener);
    }
}
