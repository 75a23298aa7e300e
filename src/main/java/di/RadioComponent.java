package di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.radio.RadioFragment;

/**
 * The radio feature's injector: hands the radio screen its view-model factory, from the radio
 * feature graph (app.component.AppComponent) made when the radio screen first asks.
 */
public final class RadioComponent {
    public static RadioComponent component = create();

    /**
     * The radio feature graph (app.component.AppComponent), made on first use; its providers ask the
     * app container of the running process on each get().
     */
    private static RadioComponent create() {
        app.component2.CoreComponent core = new app.component2.CoreComponent() {
            @Override
            public android.content.Context getContext() {
                return app.component2.AppContainer.getInstance().context;
            }

            @Override
            public app.auth2.ServiceManager getServiceManager() {
                return app.component2.AppContainer.getInstance().serviceManager;
            }

            @Override
            public data.Repository getRepository() {
                // the radio graph asks for no repository (only its cache provider would)
                throw new UnsupportedOperationException("no repository in the radio graph");
            }
        };
        app.component.AppComponent graph = new app.component.AppComponent(new common.CatalogUtils(),
                new base.ConfigModule(null), null, core);
        return new RadioComponent(graph.authProvider);
    }

    private final Provider<? extends ViewModelProvider.Factory> viewModelFactory;

    public RadioComponent(Provider<? extends ViewModelProvider.Factory> viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public void inject(RadioFragment fragment) {
        fragment.setViewModelProvider(viewModelFactory.get());
    }
}
