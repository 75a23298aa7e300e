package nc;

/** A download's progress as its observers see it: percent done, and whether it completed. */
public final class DownloadStatus {
    public final int progress;
    public final boolean completed;

    public DownloadStatus(int progress, boolean completed) {
        this.progress = progress;
        this.completed = completed;
    }
}
