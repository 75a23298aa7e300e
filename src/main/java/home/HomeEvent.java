package home;

import javax.inject.Provider;

import mvi.UiEffect;

/** One-off events of the home screen. */
public abstract class HomeEvent implements UiEffect {

    /** The content provider's load ended (possibly with a logged error); the screen goes on with it. */
    public static final class ProviderLoaded extends HomeEvent {
        public final Provider provider;

        public ProviderLoaded(Provider provider) {
            this.provider = provider;
        }
    }
}
