package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.books.UnsupportedBookDataSource;
import app.component2.AppContainer;
import app.hub.SearchViewModel;
import dagger.internal.DoubleCheck;

/**
 * The component the catalog and home screens take their view models from: one view-model factory
 * for the app (scoped), over the app container's objects. View models it has no binding for are
 * made with their no-argument constructor.
 */
public final class AppComponentImpl {
    public final AppContainer container;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AppComponentImpl(AppContainer container) {
        this.container = container;
        Provider<ViewModelProvider.Factory> factory = () -> new Factory(container);
        this.viewModelFactoryProvider = DoubleCheck.provider(factory);
    }

    /** Makes the screens' view models. */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        private final AppContainer container;

        public Factory(AppContainer container) {
            this.container = container;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass.isAssignableFrom(SearchViewModel.class)) {
                // Books are not part of this build's catalog, so the search gets the book source
                // that offers none.
                return (T) new SearchViewModel(new UnsupportedBookDataSource(), container.getResourceManager(),
                        container.appConfig);
            }
            return super.create(modelClass);
        }
    }
}
