package app.di;

import javax.inject.Provider;

import app.component2.AppContainer;
import app.evlenix.ReadingSessionTracker;
import app.readingdata.ReadingBatch;

/**
 * Values the radio component builds for its utils module (which they don't read), chosen by kind. Kind 1 is the
 * reading-session tracker of the radio screen: a fresh tracker on each get(), collecting into a new
 * "Radio" batch (type 4, sent to the collect endpoint) and dispatching through the app's statistics
 * dispatcher.
 */
public final class CatalogValueFactory implements Provider {
    public final Object module;
    public final int kind;

    public CatalogValueFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new ReadingSessionTracker(new ReadingBatch(4, "Radio"), AppContainer.getInstance().getAdsProvider());
            default:
                throw new AssertionError(kind);
        }
    }
}
