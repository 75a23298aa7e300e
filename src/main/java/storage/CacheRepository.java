package storage;

import images.ImageLoader;
import network.InterstitialDataProvider;

/**
 * The cached interstitial images of the hub (TrackingFactory kind 0): the interstitial data and
 * the image loader that fetches and caches their images.
 */
public final class CacheRepository {
    public final ImageLoader imageLoader;
    public final InterstitialDataProvider interstitials;

    public CacheRepository(ImageLoader imageLoader, InterstitialDataProvider interstitials) {
        this.imageLoader = imageLoader;
        this.interstitials = interstitials;
    }
}
