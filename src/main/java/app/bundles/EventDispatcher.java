package app.bundles;

import app.autotranslate.TranslationStateController;
import io.reactivex.functions.Consumer;

/** Consumers of bus events, by kind. */
public final class EventDispatcher implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public EventDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 11:
                // Auto translation settings changed: whether translation applies is worked out again.
                ((TranslationStateController) target).updateAutoTranslateState();
                break;
            default:
                throw new IllegalStateException("No event consumer of kind " + kind);
        }
    }
}
