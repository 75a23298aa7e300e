/*
 * Downloads the thumbnails file, with flag bit 512 marking it done, at priority 5 and progress
 * weight 3.
 */
package app.download;

import java.io.File;

/** Thumbnails sub-job. */
public final class ThumbnailJob extends ItemDownloader.DownloadJob {

    public ThumbnailJob(ItemDownloader owner) {
        super(owner, 512, true, 5);
        expectedBytes = 3;
    }

    @Override
    public final File resolveFile() {
        return owner.issue.getThumbnailFile();
    }

}
