package app.download;

/** One entry of the downloads list: the issue being downloaded (or downloaded). */
public final class DownloadItem {
    public final Edition edition;

    public DownloadItem(Edition edition) {
        this.edition = edition;
    }
}
