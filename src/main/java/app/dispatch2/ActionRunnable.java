/*
 * An RxJava Action whose run() does nothing for type 0 and, for any other type, calls dispatch()
 * on the app container's dispatcher. NOOP and DISPATCH are shared instances of the two kinds.
 */
package app.dispatch2;

import io.reactivex.functions.Action;
import app.component2.AppContainer;

public final class ActionRunnable implements Action {
    public static final ActionRunnable NOOP = new ActionRunnable(0);
    public static final ActionRunnable DISPATCH = new ActionRunnable(1);
    public final int type;

    public ActionRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                return;
            default:
                AppContainer.get().getDispatcher().dispatch();
                return;
        }
    }
}
