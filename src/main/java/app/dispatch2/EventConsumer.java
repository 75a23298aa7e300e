package app.dispatch2;

import io.reactivex.functions.Consumer;

/**
 * Event callbacks of the activities, by kind.
 * Kind 0: a BaseActivity got a configuration event (BaseActivity.Marker) and is made again with
 * the new configuration.
 */
public final class EventConsumer implements Consumer<Object> {

    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 0:
            default: {
                BaseActivity activity = (BaseActivity) target;
                if (!activity.isFinishing()) {
                    activity.recreate();
                }
            }
        }
    }
}
