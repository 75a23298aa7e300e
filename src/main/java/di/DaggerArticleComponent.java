package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.auth2.ServiceManager;
import article.ArticleViewModel;
import dagger.internal.DoubleCheck;

/**
 * The article screen's component, written out by hand in the shape Dagger gives: the view model
 * factory (one per component) and the core component it was built over.
 */
public final class DaggerArticleComponent implements ArticleComponent {
    public final ArticleCoreComponent coreComponent;
    public final ServiceManager serviceManager;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private DaggerArticleComponent(ArticleCoreComponent coreComponent, ServiceManager serviceManager) {
        this.coreComponent = coreComponent;
        this.serviceManager = serviceManager;
        Provider<ViewModelProvider.Factory> factory = () -> new ViewModelFactory(serviceManager);
        this.viewModelFactoryProvider = DoubleCheck.provider(factory);
    }

    public static DaggerArticleComponent create(ArticleCoreComponent coreComponent, ServiceManager serviceManager) {
        if (coreComponent == null || serviceManager == null) {
            throw new NullPointerException("coreComponent and serviceManager are required");
        }
        return new DaggerArticleComponent(coreComponent, serviceManager);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactoryProvider.get();
    }

    /** Makes the article screen's view models. */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final ServiceManager serviceManager;

        public ViewModelFactory(ServiceManager serviceManager) {
            this.serviceManager = serviceManager;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass.isAssignableFrom(ArticleViewModel.class)) {
                return (T) new ArticleViewModel(serviceManager);
            }
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
    }
}
