package di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.radio.RadioFragment;

/**
 * The radio feature's injector: hands the radio screen its view-model factory. The app sets
 * component when it builds the radio feature graph (app.component.AppComponent).
 */
public final class RadioComponent {
    public static RadioComponent component;

    private final Provider<? extends ViewModelProvider.Factory> viewModelFactory;

    public RadioComponent(Provider<? extends ViewModelProvider.Factory> viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public void inject(RadioFragment fragment) {
        fragment.setViewModelProvider(viewModelFactory.get());
    }
}
