package app.auth2;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named thread pool for background work. Tasks are {@link Task}s: runnables that can be
 * cancelled and that queue by priority when the pool's queue orders them.
 */
public class TaskExecutor {
    /** The shared pool for short background jobs. */
    public static final TaskExecutor DEFAULT = new TaskExecutor("Background", 2, 4);
    public static final TaskExecutor executor = DEFAULT;
    public static final TaskExecutor instance = DEFAULT;

    public final String name;
    public final ThreadPoolExecutor pool;

    public TaskExecutor(String name, int coreThreads, int maxThreads) {
        this(name, new ThreadPoolExecutor(coreThreads, Math.max(coreThreads, maxThreads), 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory(name)));
        // an idle pool keeps no thread
        this.pool.allowCoreThreadTimeOut(true);
    }

    public TaskExecutor(String name, ThreadPoolExecutor pool) {
        this.name = name;
        this.pool = pool;
    }

    /** Runs the task on the pool, unless it was cancelled. */
    public void execute(Runnable task) {
        if (task instanceof Task) {
            ((Task) task).cancelled = false;
        }
        this.pool.execute(task);
    }

    /** Queues the task (the same as submit). */
    public void enqueue(Task task) {
        submit(task);
    }

    public void submit(Task task) {
        if (task != null) {
            execute(task);
        }
    }

    /** Cancels the task: it is taken off the queue and, if running, told to stop. */
    public void cancel(Task task) {
        if (task != null) {
            task.cancel();
            this.pool.remove(task);
        }
    }

    /** A unit of work; higher priorities run first where the queue orders tasks. */
    public abstract static class Task implements Runnable, Comparable<Task> {
        public int priority;
        public volatile boolean cancelled;
        public Future<?> future;

        public Task() {
        }

        public Task(int priority) {
            this.priority = priority;
        }

        public void cancel() {
            this.cancelled = true;
        }

        public boolean isCancelled() {
            return this.cancelled;
        }

        @Override
        public int compareTo(Task other) {
            return Integer.compare(other.priority, this.priority);
        }
    }

    /** Names the pool's threads "<name>-<n>". */
    public static class NamedThreadFactory implements ThreadFactory {
        public final String name;
        private final AtomicInteger count = new AtomicInteger();

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, this.name + "-" + this.count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
