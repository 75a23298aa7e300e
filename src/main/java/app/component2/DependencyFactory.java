/*
 * Provider that builds one of two values depending on switchId. With 0, it takes an
 * ArticlePresenter as module and turns a provided Context into a new ImageLoader. Any other value
 * takes an AppModule as module and turns a provided EventTracker into a new one-element HashSet.
 * create() yields only the image-loader variant.
 */
package app.component2;

import analytics.EventTracker;

import android.content.Context;

import articles.ArticlePresenter;

import checks.Checks;

import images.ImageLoader;

import imageloading.ImageConfig;

import javax.inject.Provider;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import util.ListUtils;

public final class DependencyFactory implements Provider {
    public final int switchId;
    public final Object module;
    public final Provider provider;

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                {
                    // The casts tie the module and provider types to switchId; pairing them
                    // differently throws ClassCastException on get().
                    ArticlePresenter presenter = (ArticlePresenter) this.module;
                    Context context = (Context) this.provider.get();
                    Objects.requireNonNull(presenter);
                    Checks.parameterNotNull(context, "context");
                    ImageConfig.Builder builder = new ImageConfig.Builder(context);
                    builder.enabled = true;
                    return new ImageLoader(builder);
                }
            default:
                {
                    AppModule appModule = (AppModule) this.module;
                    EventTracker tracker = (EventTracker) this.provider.get();
                    Objects.requireNonNull(appModule);
                    Checks.parameterNotNull(tracker, "tracker");
                    // A new set is built on each call, and with one tracker it always has size 1.
                    List list = ListUtils.listOf(tracker);
                    return new HashSet<>(list);
                }
        }
    }

    public DependencyFactory(Object module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    public static DependencyFactory create(ArticlePresenter presenter, Provider provider) {
        return new DependencyFactory(presenter, provider, 0);
    }
}
