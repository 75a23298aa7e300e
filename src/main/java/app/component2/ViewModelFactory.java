package app.component2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model factory the screens take from a component (viewModelFactoryProvider.get()): it
 * builds each view model from the provider registered under its class (or a subclass of it).
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Provider<? extends Map<?, ? extends Provider<?>>> providers;

    public ViewModelFactory(Provider<? extends Map<?, ? extends Provider<?>>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Map<?, ? extends Provider<?>> map = providers.get();
        Provider<?> provider = map.get(modelClass);
        if (provider == null) {
            for (Map.Entry<?, ? extends Provider<?>> entry : map.entrySet()) {
                if (entry.getKey() instanceof Class && modelClass.isAssignableFrom((Class<?>) entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
