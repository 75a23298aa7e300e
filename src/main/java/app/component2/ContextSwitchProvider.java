/*
 * Builds one of four kinds of object, chosen by the switchId fixed at construction, from a module
 * held as dependency and a value pulled from delegate. Kind 0 asks an ApplicationModule to provide
 * from a context, kind 1 makes LocalPreferences, kind 2 makes a HotspotPresenter, and every other
 * id makes a LocalRepository. Each get() calls delegate again.
 */
package app.component2;

import android.content.Context;

import java.util.Objects;

import articles.ArticlePresenter;
import app.auth2.DatabaseHelper;
import ee.HotspotManager;
import app.hotspotview.HotspotPresenter;
import app.module.ApplicationModule;
import app.preferences.LocalPreferences;
import app.repository.LocalRepository;
import javax.inject.Provider;
import pp.i_2;

public final class ContextSwitchProvider implements Provider {
    public final int switchId;
    public final Object dependency;
    public final Provider delegate;

    public ContextSwitchProvider(Object obj, Provider provider, int i) {
        this.switchId = i;
        this.dependency = obj;
        this.delegate = provider;
    }

    /**
     * With a module of its own: AppComponent2 hands no module for kind 2, whose module (an
     * ArticlePresenter) is only null-checked.
     */
    public ContextSwitchProvider(Provider provider, int i) {
        this(new ArticlePresenter(), provider, i);
    }

    @Override
    public final Object get() {
        // The dependency is cast to the module type of the chosen kind, so a mismatch throws
        // ClassCastException. Ids other than 0, 1 and 2 all reach the default, which needs a
        // ServerModule.
        switch (this.switchId) {
            case 0:
                ApplicationModule applicationModule = (ApplicationModule) this.dependency;
                // The delegate runs before the module is null-checked.
                Context context = (Context) this.delegate.get();
                Objects.requireNonNull(applicationModule);
                i_2.f(context, "context");
                return applicationModule.provide(context);
            case 1:
                ApplicationModule applicationModule2 = (ApplicationModule) this.dependency;
                Context context2 = (Context) this.delegate.get();
                Objects.requireNonNull(applicationModule2);
                i_2.f(context2, "context");
                // The module only passes the null check here; the preferences are built from the
                // context alone.
                return new LocalPreferences(context2);
            case 2:
                ArticlePresenter module = (ArticlePresenter) this.dependency;
                HotspotManager hotspotController = (HotspotManager) this.delegate.get();
                Objects.requireNonNull(module);
                i_2.f(hotspotController, "hotspotController");
                return new HotspotPresenter(hotspotController);
            default:
                ServerModule module2 = (ServerModule) this.dependency;
                DatabaseHelper context3 = (DatabaseHelper) this.delegate.get();
                Objects.requireNonNull(module2);
                i_2.f(context3, "context");
                return new LocalRepository(context3);
        }
    }

    /** A provider of the view-model factory over the given class-to-provider map. */
    public static Provider<ViewModelFactory> of(Provider viewModelProviders) {
        return factory.ViewModelFactoryCreator.create(viewModelProviders);
    }
}
