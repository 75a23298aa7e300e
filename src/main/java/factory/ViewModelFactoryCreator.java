package factory;

import app.component2.ViewModelFactory;

import javax.inject.Provider;

/**
 * Provides the view-model factory over a class-to-provider map (the map is read when a view model
 * is created, so providers registered later are seen too).
 */
public final class ViewModelFactoryCreator implements Provider<ViewModelFactory> {
    public final Provider viewModelProviders;

    public ViewModelFactoryCreator(Provider viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    public static ViewModelFactoryCreator create(Provider viewModelProviders) {
        return new ViewModelFactoryCreator(viewModelProviders);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(viewModelProviders);
    }
}
