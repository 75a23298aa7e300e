package commenting;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.firebase.AnalyticsTracker;
import app.autotranslate.AutoTranslationRepository;
import app.settings.AppConfig;
import app.settings.UserSettings;

/**
 * Merged provider of two reading bindings from three providers; kind picks the result, each get()
 * builds a new object: 0 the comment service (context, configuration, services), 1 the auto
 * translation repository (configuration, user settings, analytics tracker).
 */
public final class CommentServiceFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public CommentServiceFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(first.get(), "context");
                AppConfig appConfig = (AppConfig) second.get();
                Objects.requireNonNull(appConfig, "appConfiguration");
                Objects.requireNonNull(third.get(), "serviceManager");
                return new CommentService(appConfig);
            }
            case 1:
                return new AutoTranslationRepository((AppConfig) first.get(), (UserSettings) second.get(), (AnalyticsTracker) third.get());
            default:
                throw new IllegalStateException("CommentServiceFactory: no binding of kind " + this.kind);
        }
    }
}
