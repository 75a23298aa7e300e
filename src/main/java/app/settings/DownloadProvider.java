package app.settings;

/** The container's binding for the download settings (AppContainer.downloadProvider). */
public final class DownloadProvider {
}
