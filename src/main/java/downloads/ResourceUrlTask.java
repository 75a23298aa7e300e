package downloads;

import io.reactivex.functions.Action;
import resources.ResourceUrlDownloader;

/** Runs one fetch of the resource URLs (forced or only when not yet known). */
public final class ResourceUrlTask implements Action {

    public final ResourceUrlDownloader downloader;
    public final boolean force;

    public ResourceUrlTask(ResourceUrlDownloader downloader, boolean force) {
        this.downloader = downloader;
        this.force = force;
    }

    @Override
    public void run() {
        downloader.download(force);
    }
}
