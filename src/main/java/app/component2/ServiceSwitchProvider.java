/*
 * Builds objects chosen by switchId from a module held as dependency and a value from delegate. Id
 * 0 asks an ApplicationModule to provide from a context, 1 makes a BooksApi from a ServiceManager,
 * and any other id returns the process-wide ServerConfig. That last kind reads the server path
 * string and the preferences file named by the configured database name, then creates ServerConfig
 * only if none exists yet.
 */
package app.component2;

import android.content.Context;
import android.content.SharedPreferences;

import com.pacificmagazines.newidea.R;

import java.util.Objects;

import app.auth2.ServiceManager;
import app.books.BooksApi;
import app.module.ApplicationModule;
import app.server.ServerConfig;
import app.settings.AppConfig;
import javax.inject.Provider;
import pp.i_2;

public final class ServiceSwitchProvider implements Provider {
    public final int switchId;
    public final Object dependency;
    public final Provider delegate;

    public ServiceSwitchProvider(Object obj, Provider provider, int i) {
        this.switchId = i;
        this.dependency = obj;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                ApplicationModule module = (ApplicationModule) this.dependency;
                Context context = (Context) this.delegate.get();
                Objects.requireNonNull(module);
                i_2.f(context, "context");
                return module.provide(context);
            case 1:
                ContextModule module2 = (ContextModule) this.dependency;
                ServiceManager serviceManager = (ServiceManager) this.delegate.get();
                Objects.requireNonNull(module2);
                i_2.f(serviceManager, "serviceManager");
                return new BooksApi(serviceManager);
            default:
                ServerModule module3 = (ServerModule) this.dependency;
                Context context2 = (Context) this.delegate.get();
                Objects.requireNonNull(module3);
                i_2.f(context2, "context");
                ServerConfig.Lock lock = ServerConfig.LOCK;
                // The path and preferences are looked up on every call, but they are used only
                // when the shared instance is first created; later calls return the existing
                // ServerConfig unchanged.
                String string = context2.getString(R.string.server_path);
                i_2.e(string, "context.getString(R.string.server_path)");
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context2.getSharedPreferences(AppConfig.databaseNameHolder.getDatabaseName(), 0);
                i_2.e(sharedPreferences, "context.getSharedPrefere\u2026guration.databaseName, 0)");
                ServerConfig serverConfig;
                // Shared instance is created once, on first request
                synchronized (lock) {
                    serverConfig = ServerConfig.instance;
                    // Checking and assigning under the same lock keeps two threads from each
                    // creating an instance.
                    if (serverConfig == null) {
                        serverConfig = new ServerConfig(string, sharedPreferences);
                        ServerConfig.instance = serverConfig;
                    }
                }
                return serverConfig;
        }
    }
}
