package navigation;

import androidx.lifecycle.ViewModel;

import app.settings.AppConfig;

/**
 * The navigation of builds that route screens by destination (appBuild.useNavigationRouter): it
 * opens destinations on the app's router.
 */
public class NavigationRouter extends ViewModel {
    public final AppConfig appConfiguration;
    public final AppRouter router;

    public NavigationRouter(AppConfig appConfiguration, AppRouter router) {
        this.appConfiguration = appConfiguration;
        this.router = router;
    }

    /** Opens the home screen on the given router. */
    public void openHome(com.evsanor.pressreader.android.core.RouterFragment routerFragment) {
        router.openHome(routerFragment);
    }
}
