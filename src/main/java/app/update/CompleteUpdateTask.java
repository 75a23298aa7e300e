/*
 * Runs the complete-update remote call for a package. A k_2 built from the manager and the
 * completion source is passed to the call. A RemoteException is logged with the package name and
 * reported as a failure of the completion source.
 */
package app.update;

import android.os.RemoteException;

import app.update.k_2;
import app.update.m_2;

public final class CompleteUpdateTask extends n8.o_2 {
    public final m_2 manager;
    public final h7.h_2 completionSource;
    public final String packageName;

    public CompleteUpdateTask(m_2 manager, h7.h_2 taskSource, h7.h_2 completionSource, String packageName) {
        super(taskSource);
        this.manager = manager;
        this.completionSource = completionSource;
        this.packageName = packageName;
    }

    @Override
    public final void a() {
        try {
            m_2 manager = this.manager;
            ((com.google.android.play.core.appupdate.internal.zzf) manager.a.m).zzc(manager.b, m_2.b(), new k_2(this.manager, this.completionSource));
        } catch (RemoteException remoteException) {
            // The remote failure is wrapped in a RuntimeException, so the task fails with an
            // unchecked exception that carries it as its cause.
            m_2.e.c(remoteException, "completeUpdate(%s)", this.packageName);
            this.completionSource.c(new RuntimeException(remoteException));
        }
    }
}
