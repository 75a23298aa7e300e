package consumers;

import java.util.List;

import app.auth2.LoadState;
import kotlin.jvm.functions.Function1;
import rss.RssFeedController;

/**
 * Result-or-error callbacks of Single subscriptions; kind says which owner (R8 merged lambdas).
 * kind 4: RssFeedController - the feed answer (or its error) becomes the controller's feedState,
 * which is then handed to the callback.
 */
public final class CallbackConsumer implements fo.b_2<Object, Throwable> {
    public final Function1 callback;
    public final Object owner;
    public final int kind;

    public CallbackConsumer(Function1 callback, Object owner, int kind) {
        this.callback = callback;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void o(Object result, Throwable error) {
        switch (kind) {
            case 4: {
                RssFeedController controller = (RssFeedController) owner;
                LoadState<List<String>> state;
                if (error != null) {
                    String message = error.getMessage() != null ? error.getMessage() : "";
                    state = new LoadState.LoadStateFailure<>(message, true);
                } else {
                    state = new LoadState.LoadStateSuccess<>((List<String>) result, false);
                }
                controller.feedState = state;
                controller.itemsState = state;
                callback.invoke(state);
                return;
            }
            default:
                throw new IllegalStateException("CallbackConsumer: unknown kind " + kind);
        }
    }
}
