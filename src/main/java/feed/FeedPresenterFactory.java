package feed;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.autotranslate.AutoTranslationRepository;
import app.autotranslate.TranslationStateController;
import app.download.PushManager;
import app.reader.newspaper.NewspaperRepository;
import app.settings.AppConfig;
import ee.HotspotManager;
import links.DeepLinkHandler;

/**
 * Merged provider of three reading bindings from four providers; kind picks the result, each
 * get() asks the providers again and builds a new object:
 * 0 the feed presenter (services, newspaper repository, configuration, feed loader; see create),
 * 1 the translation state controller (reachability, hotspot manager, configuration, auto translation),
 * 2 a deep-link handler (configuration, library, resources, a task provider).
 */
public final class FeedPresenterFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public FeedPresenterFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    public static FeedPresenterFactory create(Provider serviceManager, Provider newspaperRepository, Provider appConfig, Provider feedLoader) {
        return new FeedPresenterFactory(serviceManager, newspaperRepository, appConfig, feedLoader, 0);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The feeds follow the current service and the configuration, so both must exist.
                Objects.requireNonNull((ServiceManager) first.get(), "serviceManager");
                Objects.requireNonNull((AppConfig) third.get(), "appConfiguration");
                return new FeedPresenter((NewspaperRepository) second.get(), (FeedLoader) fourth.get());
            case 1:
                return new TranslationStateController((ServiceReachabilityManager) first.get(), (HotspotManager) second.get(), (AppConfig) third.get(), (AutoTranslationRepository) fourth.get());
            case 2: {
                AppConfig appConfig = (AppConfig) first.get();
                Objects.requireNonNull(appConfig, "appConfiguration");
                return new DeepLinkHandler(appConfig, (PushManager) second.get(), (ResourceManager) third.get(), (tasks.TaskProvider) fourth.get());
            }
            default:
                throw new IllegalStateException("FeedPresenterFactory: no binding of kind " + this.kind);
        }
    }
}
