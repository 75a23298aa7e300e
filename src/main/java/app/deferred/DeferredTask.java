/*
 * Provides shared Action instances chosen by kind. Running kind 0 clears the AppContainer cache,
 * while kinds 1 to 3 change no state here. The four constants cover kinds 0 to 3, and any other
 * kind passed to the constructor also does nothing when run.
 */
package app.deferred;

import app.component2.AppContainer;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Action;

public final class DeferredTask implements Action {
    public final int kind;

    public static final DeferredTask CACHE_CLEAR = new DeferredTask(0);
    public static final DeferredTask NO_OP_1 = new DeferredTask(1);
    public static final DeferredTask COMMENTS_INIT = new DeferredTask(2);
    public static final DeferredTask NO_OP_2 = new DeferredTask(3);

    public DeferredTask(int kind){
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppContainer.getInstance().getCache().clear();
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                int defaultId = BaseCommentsThreadView.DEFAULT_ID;
                break;
            }
            case 3: {
                break;
            }
        }
    }
}
