package app.changes;

import app.catalog2.HomeContentRepository;
import io.reactivex.functions.Consumer;

/** Reacts to a changed service (a ServiceEvent); the kind says which owner is told. */
public final class ServiceChangeListener implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ServiceChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 1:
                // The featured content loaded so far belongs to the old service state.
                ((HomeContentRepository) target).clearCaches();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
