package kym;

/** Where analytics reports wait while the device is offline. */
public final class AnalyticsStore {
    public final Object storage;

    public AnalyticsStore(Object storage) {
        this.storage = storage;
    }
}
