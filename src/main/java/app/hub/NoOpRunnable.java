/*
 * Action that does nothing, shared through its one static instance.
 */
package app.hub;

public final class NoOpRunnable implements fo.a_2 {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
