package androidx.window.layout;

import java.util.concurrent.Executor;

/**
 * Shared executors. c (kind 2) runs each task at once on the calling thread; it is handed to a
 * task continuation that must not hop threads.
 */
public final class t_2 implements Executor {
    public static final t_2 c = new t_2(2);

    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.kind) {
            default:
                command.run();
                return;
        }
    }
}
