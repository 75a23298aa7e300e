package feature;

import javax.inject.Provider;

import app.auth2.ServiceManager;
import app.evlenix.ReadingSessionTracker;
import app.radio.RadioViewModel;

import media.MediaConnection;

/**
 * Builds the radio screen's view model from its three providers: kind 2 makes a RadioViewModel of
 * the media connection, the service manager and the reading-session tracker. Nothing is cached.
 */
public final class RadioViewModelFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int kind;

    public RadioViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new RadioViewModel((MediaConnection) firstProvider.get(), (ServiceManager) secondProvider.get(),
                        (ReadingSessionTracker) thirdProvider.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
