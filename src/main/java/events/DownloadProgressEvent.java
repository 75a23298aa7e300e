package events;

/** The download of an issue went on: how far (percent), for the title and issue it belongs to. */
public final class DownloadProgressEvent {
    public final String cid;
    public final String issueId;
    public final int progress;

    public DownloadProgressEvent(String cid, String issueId, int progress) {
        this.cid = cid;
        this.issueId = issueId;
        this.progress = progress;
    }

    public boolean isFinished() {
        return this.progress >= 100;
    }
}
