package app.component2;

import android.content.Context;

import app.braze.BrazeBannerMapper;
import app.catalog2.BrazeCardsRepository;

import articles.ArticlePresenter;

import com.braze.Braze;

import images.ImageLoader;

import java.util.Objects;

import javax.inject.Provider;

import network.InterstitialDataProvider;

import storage.CacheRepository;

/**
 * Merged provider of the messaging and tracking bindings; kind picks the result:
 * 0 the cache repository of interstitial images (ImageLoader, InterstitialDataProvider),
 * 1 the Braze content-cards repository (Braze, BrazeBannerMapper),
 * 2 the Braze instance of the app context (module: the utils ArticlePresenter module).
 * Each get() asks its providers again and builds a new object; callers cache it where needed.
 */
public final class TrackingFactory implements Provider {
    public final int kind;
    public final Object first;
    public final Provider second;

    public TrackingFactory(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TrackingFactory(ArticlePresenter module, Provider contextProvider) {
        this.kind = 2;
        this.first = module;
        this.second = contextProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CacheRepository((ImageLoader) ((Provider) this.first).get(), (InterstitialDataProvider) this.second.get());
            case 1:
                return new BrazeCardsRepository((Braze) ((Provider) this.first).get(), (BrazeBannerMapper) this.second.get());
            default: {
                Objects.requireNonNull((ArticlePresenter) this.first);
                Context context = (Context) this.second.get();
                Braze braze = Braze.getInstance(context);
                Objects.requireNonNull(braze, "Cannot return null from a non-@Nullable @Provides method");
                return braze;
            }
        }
    }
}
