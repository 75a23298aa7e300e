package downloads;

import app.auth2.Publication;

/** An issue kept on the device: the publication's cid and the issue itself. */
public final class DownloadedIssue {
    private final String cid;
    private final Publication issue;

    public DownloadedIssue(String cid, Publication issue) {
        this.cid = cid;
        this.issue = issue;
    }

    public String getCid() {
        return cid;
    }

    public Publication getIssue() {
        return issue;
    }
}
