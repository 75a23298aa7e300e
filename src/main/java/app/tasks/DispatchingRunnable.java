package app.tasks;

import android.view.View;

import com.evsanor.pressreader.android.newspaperview.PageTileLoader;

import java.lang.ref.Reference;

/** A task posted to a view; kind selects what runs with the captured values. */
public final class DispatchingRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchingRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // A tile of the page arrived: the view, held weakly, redraws if it still exists.
                PageTileLoader loader = (PageTileLoader) target;
                View view = (View) ((Reference<?>) argument).get();
                if (view != null) {
                    loader.onTileLoaded(view);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
