/*
 * Downloads the smart-layout file, with flag bit 32 marking it done, at priority 1 and progress
 * weight 60.
 */
package app.download;

import java.io.File;

/** Smart-layout sub-job. */
public final class SmartLayoutJob extends ItemDownloader.DownloadJob {

    public SmartLayoutJob(ItemDownloader owner) {
        super(owner, 32, true, 1);
        expectedBytes = 60;
    }

    @Override
    public final File resolveFile() {
        return owner.issue.getSmartLayoutFile();
    }
}
