/*
 * Downloads the word-index file, with flag bit 2048 marking it done, at priority 5 and progress
 * weight 2.
 */
package app.download;

import java.io.File;

/** Word-index sub-job. */
public final class WordIndexJob extends ItemDownloader.DownloadJob {

    public WordIndexJob(ItemDownloader owner) {
        super(owner, 2048, true, 5);
        expectedBytes = 2;
    }

    @Override
    public final File resolveFile() {
        return owner.issue.getWordIndexFile();
    }

}
