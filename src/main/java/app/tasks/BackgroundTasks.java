package app.tasks;

import android.util.SparseArray;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's background jobs by number (registered at start-up); start runs one off the main
 * thread. An unknown number completes at once.
 */
public final class BackgroundTasks {
    private static final SparseArray<Runnable> TASKS = new SparseArray<>();

    private BackgroundTasks() {
    }

    public static synchronized void register(int id, Runnable task) {
        TASKS.put(id, task);
    }

    public static Completable start(int id) {
        Runnable task;
        synchronized (BackgroundTasks.class) {
            task = TASKS.get(id);
        }
        if (task == null) {
            return Completable.complete();
        }
        return Completable.fromRunnable(task).subscribeOn(Schedulers.io());
    }
}
