package androidx.appcompat.widget;

import android.view.View;

/**
 * Runnables posted to a view's queue. Kind 10 asks the view for a new layout pass once the
 * drawable set on it has been taken in.
 */
public final class t0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public t0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                // Kind 10: the new drawable may have another size than the old one.
                ((View) this.target).requestLayout();
                return;
        }
    }
}
