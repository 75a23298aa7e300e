/*
 * Downloads the issue file, with flag bit 16 marking it done, at priority 5 and progress weight
 * 34.
 */
package app.download;

import java.io.File;

/** Issue file sub-job. */
public final class IssueJob extends ItemDownloader.DownloadJob {

    public IssueJob(ItemDownloader owner) {
        super(owner, 16, true, 5);
        expectedBytes = 34;
    }

    @Override
    public final File resolveFile() {
        return owner.issue.getIssueFile();
    }

}
