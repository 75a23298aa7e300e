package app.account3;

import javax.inject.Provider;

import mvi.UiEvent;

/** What the service screen is asked to do with a provider of services. */
public interface ProviderAction extends UiEvent {

    final class Select implements ProviderAction {
        public final Provider provider;

        public Select(Provider provider) {
            this.provider = provider;
        }
    }
}
