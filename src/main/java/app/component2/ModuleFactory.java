/*
 * Provider selecting one of four products by switchId: 0 gives a new default Gson, 1 a new
 * MessagingSettings, 2 an ArticleStats built from the AppContainer service config, and any other
 * value a NewspaperSource over the container's newspaper provider. The module object is cast to
 * the type each branch expects and only null-checked. Branch 2 and the default branch read the
 * AppContainer singleton on every call.
 */
package app.component2;

import articles.ArticlePresenter;

import articles.ArticleStats;

import checks.Checks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import configuration.ServiceConfig;

import javax.inject.Provider;

import java.util.Objects;

import messaging.MessagingSettings;

import modules.NewspaperModule;

import newspapers.NewspaperProvider;

import sources.NewspaperSource;

public final class ModuleFactory implements Provider {
    public final int switchId;
    public final Object module;

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                {
                    Objects.requireNonNull((ArticlePresenter) this.module);
                    Gson gson = new GsonBuilder().create();
                    Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
                    return gson;
                }
            case 1:
                {
                    Objects.requireNonNull((ArticlePresenter) this.module);
                    return new MessagingSettings();
                }
            case 2:
                {
                    Objects.requireNonNull((AppModule) this.module);
                    ServiceConfig config = AppContainer.getInstance().serviceConfig;
                    // url is config.alternatePath when the configuration mode has useAlternateUrl
                    // set, otherwise config.path. path is always config.path, so without the
                    // alternate setting both arguments hold the same value.
                    String url = AppContainer.getInstance().getAppConfiguration().mode.useAlternateUrl ? config.alternatePath : config.path;
                    String path = config.path;
                    String version = config.version;
                    String key = config.key;
                    String ids = config.ids;
                    String resId = config.resId;
                    String modes = config.modes;
                    String format = config.format;
                    int buildNumber = config.getBuildNumber();
                    return new ArticleStats(url, path, version, key, ids, resId, modes, format, buildNumber);
                }
            default:
                {
                    Objects.requireNonNull((NewspaperModule) this.module);
                    NewspaperProvider newspaperProvider = AppContainer.getInstance().getNewspaperProvider();
                    // A null newspaper provider fails here, before NewspaperSource is constructed.
                    Checks.valueNotNull(newspaperProvider, "getInstance().newspaperProvider");
                    return new NewspaperSource(newspaperProvider);
                }
        }
    }

    public ModuleFactory(Object module, int switchId) {
        this.switchId = switchId;
        this.module = module;
    }

    /**
     * create() always selects switchId 0, the Gson branch.
     */
    public static ModuleFactory create(ArticlePresenter presenter) {
        return new ModuleFactory(presenter, 0);
    }
}
