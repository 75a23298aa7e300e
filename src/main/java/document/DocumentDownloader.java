package document;

import app.auth2.TaskExecutor;
import app.download.Edition;
import app.download.ItemDownloader;

/**
 * The downloader of a document, kept by cid in the download manager: a later version of the
 * document replaces the item it downloads. The parts are fetched as for an issue.
 */
public final class DocumentDownloader extends ItemDownloader {

    public DocumentDownloader(Edition item, TaskExecutor executor) {
        super(item, executor);
    }
}
