/*
 * Gives the app one entry point for in-app updates. Listener add and remove calls go to the shared
 * e_2 registry. The update-info and complete-update requests each create an h7.h_2 completion
 * source, wrap their work in an n8.q_2, post it through the manager's connection and return the
 * source's task at once. When the manager has no connection, both return m_2.c() instead. The flow
 * launcher marks the info object as used before starting the activity, so a second call with the
 * same object returns false.
 */
package app.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import app.update.a_2;
import app.update.b_2;
import app.update.c_2;
import app.update.e_2;
import app.update.m_2;

import n8.w_2;

public final class AppUpdateManagerImpl implements b_2 {
    public final e_2 listenerRegistry;
    public final Context context;
    public final m_2 manager;

    public AppUpdateManagerImpl(m_2 manager, e_2 listenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = manager;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    @Override
    public final synchronized void a(com.google.android.play.core.install.InstallStateUpdatedListener listener) {
        // Synchronized on this instance, like the removal method, so adds and removes made through
        // this class never interleave on the registry.
        this.listenerRegistry.a(listener);
    }

    @Override
    public final com.google.android.gms.tasks.Task<a_2> c() {
        m_2 manager = this.manager;
        String packageName = this.context.getPackageName();
        // Without a connection in manager.a, nothing is logged or posted and the caller gets the
        // task from m_2.c().
        if (manager.a == null) {
            return m_2.c();
        }
        m_2.e.d("requestUpdateInfo(%s)", packageName);
        h7.h_2 source = new h7.h_2<>();
        w_2 connection = manager.a;
        // The source is passed twice here and again to the wrapping request. Its task (source.a)
        // is what the caller receives, so the caller sees a result only once that source is
        // completed.
        n8.q_2 listener = new n8.q_2(manager, source, packageName, source);
        Objects.requireNonNull(connection);
        n8.q_2 request = new n8.q_2(connection, source, source, listener);
        // The request is posted rather than run here, so this method returns before the request
        // runs.
        connection.a().post(request);
        return source.a;
    }

    @Override
    public final com.google.android.gms.tasks.Task<Void> b() {
        m_2 manager = this.manager;
        String packageName = this.context.getPackageName();
        if (manager.a == null) {
            return m_2.c();
        }
        m_2.e.d("completeUpdate(%s)", packageName);
        h7.h_2 source = new h7.h_2<>();
        w_2 connection = manager.a;
        // Same flow as the update-info request, but the work is a CompleteUpdateTask, whose a()
        // makes the remote call.
        CompleteUpdateTask task = new CompleteUpdateTask(manager, source, source, packageName);
        Objects.requireNonNull(connection);
        n8.q_2 request = new n8.q_2(connection, source, source, task);
        connection.a().post(request);
        return source.a;
    }

    @Override
    public final boolean e(a_2 updateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // The options are built before the null checks, so c_2.c runs even when the method then
        // returns false.
        c_2 options = c_2.c(updateType);
        if (activity == null) {
            return false;
        }
        // A null info, or no pending intent for these options, means there is no flow to start and
        // false is returned.
        PendingIntent pendingIntent = updateInfo == null ? null : updateInfo.b(options);
        if (pendingIntent == null) {
            return false;
        }
        // l marks an info object that has already started a flow. It is set before the launch
        // below, so later calls with the same object return false.
        if (updateInfo.l) {
            return false;
        }
        updateInfo.l = true;
        IntentSender intentSender = updateInfo.b(options).getIntentSender();
        // The result comes back to the activity under requestCode. The null fill-in intent and
        // zero flags send the pending intent as it was built.
        activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
        return true;
    }

    @Override
    public final synchronized void d(com.google.android.play.core.install.InstallStateUpdatedListener listener) {
        this.listenerRegistry.b(listener);
    }
}
