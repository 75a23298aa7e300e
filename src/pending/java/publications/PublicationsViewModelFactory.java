package publications;

import javax.inject.Provider;

import app.component2.AppContainer;
import app.hub.PublicationsViewModel;

/** Makes a new PublicationsViewModel over the container's context, local catalog and banner cards on every get(). */
public final class PublicationsViewModelFactory implements Provider<PublicationsViewModel> {

    public static final class InstanceHolder {
        public static final PublicationsViewModelFactory INSTANCE = new PublicationsViewModelFactory();
    }

    @Override
    public PublicationsViewModel get() {
        AppContainer container = AppContainer.getInstance();
        return new PublicationsViewModel(container.context, container.getCatalogRepository(), container.brazeManager);
    }
}
