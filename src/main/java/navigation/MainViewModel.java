package navigation;

import androidx.lifecycle.ViewModel;

import app.settings.AppConfig;

/** The navigation of builds without destination routing: screens are opened on the app's router. */
public class MainViewModel extends ViewModel {
    public final AppConfig appConfiguration;
    public final AppRouter router;

    public MainViewModel(AppConfig appConfiguration, AppRouter router) {
        this.appConfiguration = appConfiguration;
        this.router = router;
    }

    /** Opens the home screen on the given router. */
    public void openHome(com.evsanor.pressreader.android.core.RouterFragment routerFragment) {
        router.openHome(routerFragment);
    }
}
