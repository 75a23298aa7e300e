package document;

import app.download.Edition;

/**
 * A document in the library (not a dated issue): it is known by its cid alone, so the download
 * manager keeps one downloader per cid for it.
 */
public class DocumentItem extends Edition {
}
