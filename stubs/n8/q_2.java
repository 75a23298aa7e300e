// Stand-in for the R8 name of two Play app-update remote tasks (both internal.zzn subclasses, package-private
// in 2.1.0): q_2(manager, source, packageName, result) = the update-info request (appupdate.zzm): it asks the
// bound update service for the app's update info and completes `result` with an app.update.a_2 built from the
// reply (or an InstallException for an "error.code"); q_2(connection, source, result, task) = the connection
// wrapper (internal.zzq): runs `task` once the update service is bound, else fails `result`.
package n8;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zzf;
import com.google.android.play.core.appupdate.internal.zzg;
import com.google.android.play.core.install.InstallException;

import app.update.a_2;
import app.update.m_2;

public final class q_2 extends o_2 {
    private final m_2 manager;
    private final String packageName;
    private final w_2 connection;
    private final o_2 task;
    private final h7.h_2 result;

    public q_2(m_2 manager, h7.h_2 source, String packageName, h7.h_2 result) {
        super(source);
        this.manager = manager;
        this.packageName = packageName;
        this.result = result;
        this.connection = null;
        this.task = null;
    }

    public q_2(w_2 connection, h7.h_2 source, h7.h_2 result, o_2 task) {
        super(source);
        this.connection = connection;
        this.task = task;
        this.result = result;
        this.manager = null;
        this.packageName = null;
    }

    @Override
    public void a() {
        if (task != null) {
            if (connection.m == null) {
                result.trySetException(new RemoteException("The update service is not bound"));
                return;
            }
            task.run();
            return;
        }
        try {
            Bundle request = new Bundle();
            request.putAll(m_2.b());
            request.putString("package.name", packageName);
            ((zzf) manager.a.m).zzd(manager.b, request, new zzg() {
                @Override
                public void zzb(Bundle bundle) {
                }

                @Override
                public void zzc(Bundle bundle) {
                    m_2.e.d("onRequestInfo");
                    int errorCode = bundle.getInt("error.code", -2);
                    if (errorCode != 0) {
                        result.trySetException(new InstallException(errorCode));
                    } else {
                        result.trySetResult(new a_2(packageName, bundle, manager.f.a()));
                    }
                }
            });
        } catch (RemoteException e) {
            m_2.e.c(e, "requestUpdateInfo(%s)", packageName);
            result.trySetException(new RuntimeException(e));
        }
    }
}
