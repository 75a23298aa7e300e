// Stand-in for the R8 name of Play app-update's completeUpdate reply callback
// (com.google.android.play.core.appupdate.zzp over zzo, package-private in 2.1.0): a binder callback
// (internal.zzg) whose zzb(bundle) ends the completeUpdate task: an "error.code" other than 0 fails it
// with InstallException, otherwise it succeeds.
package app.update;

import android.os.Bundle;

import com.google.android.play.core.appupdate.internal.zzg;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.install.InstallException;

public final class k_2 extends zzg {
    private static final zzm LOG = new zzm("OnCompleteUpdateCallback");
    private final m_2 manager;
    private final h7.h_2 source;

    public k_2(m_2 manager, h7.h_2 source) {
        this.manager = manager;
        this.source = source;
    }

    @Override
    public void zzb(Bundle bundle) {
        LOG.zzd("onCompleteUpdate");
        int errorCode = bundle.getInt("error.code", -2);
        if (errorCode != 0) {
            source.trySetException(new InstallException(errorCode));
        } else {
            source.trySetResult(null);
        }
    }

    @Override
    public void zzc(Bundle bundle) {
        LOG.zzd("onRequestInfo");
    }
}
