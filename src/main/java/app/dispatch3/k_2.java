package app.dispatch3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Fallback hand-over of a messaging intent when the messaging service may not be started from the
 * background (result 402): the app's own messaging service is bound, which runs it without a start,
 * and the intent is started on it while the binding holds. The task ends when the service is reached,
 * and fails when it can't be bound.
 */
public final class k_2 {
    private k_2() {
    }

    public static Task<Void> a(Context context, Intent intent) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent target = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    Intent forward = new Intent(intent);
                    forward.setComponent(name);
                    app.startService(forward);
                    done.trySetResult(null);
                } catch (RuntimeException e) {
                    done.trySetException(e);
                } finally {
                    app.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound;
        try {
            bound = app.bindService(target, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            done.trySetException(new IllegalStateException("Messaging service can't be bound"));
        }
        return done.getTask();
    }
}
