package resources;

import com.evsanor.pressreader.android.core.Service;

import app.api.ImageUrls;
import app.auth2.ServiceManager;
import downloads.ResourceUrlTask;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the resource (images) base URL of the current service and publishes it in
 * ImageUrls.currentImagesUrl, where image loading reads it.
 */
public class ResourceUrlDownloader {
    /** The log tag of the downloader's errors. */
    public final String TAG = "ResourceUrlDownloader";

    public final ServiceManager serviceManager;
    private String loadedFor;

    public ResourceUrlDownloader(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * Fetches the URL on the calling thread. Without force, a service whose URL was already
     * fetched is not asked again.
     */
    public synchronized void download(boolean force) {
        Service service = serviceManager.getCurrentService();
        if (service == null) {
            return;
        }
        String name = service.getName();
        if (!force && name != null && name.equals(loadedFor)) {
            return;
        }
        String imagesUrl = ImageUrls.fetchImagesUrl(service).blockingGet();
        if (imagesUrl != null && !imagesUrl.isEmpty()) {
            ImageUrls.currentImagesUrl.onNext(imagesUrl);
            loadedFor = name;
        }
    }

    /** Fetches the URL in the background; a failure keeps the URL already known. */
    public void downloadResUrls() {
        Completable.fromAction(new ResourceUrlTask(this, false))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }
}
