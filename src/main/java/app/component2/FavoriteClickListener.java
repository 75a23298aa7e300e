package app.component2;

import app.base.BaseModule;
import analytics.EventTracker;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of the feature module (BaseModule); kind selects the binding.
 * Kind 3: a new event tracker (FeatureComponentImpl scopes it with DoubleCheck).
 */
public final class FavoriteClickListener implements Provider {
    public final BaseModule module;
    public final int kind;

    public FavoriteClickListener(BaseModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                Objects.requireNonNull(this.module);
                return new EventTracker();
            default:
                throw new IllegalStateException("FavoriteClickListener: no binding of kind " + this.kind);
        }
    }
}
