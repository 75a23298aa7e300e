/*
 * Builds a new object on every get(), selected by switchId. Id 0 makes a ContextHelper from a
 * Context with a BaseModule dependency, and any other id makes a BooksNetwork from a
 * ServiceManager with a ContextModule dependency.
 */
package app.component2;

import android.content.Context;

import java.util.Objects;

import app.auth2.ServiceManager;
import app.base.BaseModule;
import app.books.BooksNetwork;
import app.deviceinfo.ContextHelper;
import javax.inject.Provider;
import pp.i_2;

public final class ModuleSwitchProvider implements Provider {
    public final int switchId;
    public final Object dependency;
    public final Provider delegate;

    public ModuleSwitchProvider(Object obj, Provider provider, int i) {
        this.switchId = i;
        this.dependency = obj;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        // A dependency of the wrong module type for the chosen id fails the cast with
        // ClassCastException before delegate is read.
        switch (this.switchId) {
            case 0:
                BaseModule module = (BaseModule) this.dependency;
                Context context = (Context) this.delegate.get();
                Objects.requireNonNull(module);
                i_2.f(context, "context");
                return new ContextHelper(context);
            default:
                ContextModule module2 = (ContextModule) this.dependency;
                ServiceManager serviceManager = (ServiceManager) this.delegate.get();
                Objects.requireNonNull(module2);
                i_2.f(serviceManager, "serviceManager");
                return new BooksNetwork(serviceManager);
        }
    }
}
