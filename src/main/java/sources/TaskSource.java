package sources;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import network.NetworkTask;

/** Runs one request of a NetworkTask when subscribed; kind 1 loads the issue of the key and emits it. */
public final class TaskSource implements SingleOnSubscribe<Object> {

    public final NetworkTask task;
    public final String key;
    public final int kind;

    public TaskSource(NetworkTask task, String key, int kind) {
        this.task = task;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        if (kind != 1) {
            emitter.onError(new IllegalStateException("TaskSource kind " + kind + " is not known"));
            return;
        }
        try {
            emitter.onSuccess(task.load(key));
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
