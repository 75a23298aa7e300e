package app.pdf;

import java.io.File;

import app.download.Edition;
import ep.odyssey.PdfDocument;

/**
 * Opens the pages of an issue's downloaded PDF file. A shared loader uses (and leaves open) the
 * document the issue keeps while a reader shows it; an own loader opens the file for itself and
 * closes it in {@link #close()}.
 */
public final class PageLoader {
    public final Edition issue;
    public final boolean shared;
    private PdfDocument document;

    public PageLoader(Edition issue, boolean shared) {
        this.issue = issue;
        this.shared = shared;
    }

    /**
     * The document that holds the page (1-based), or null while the issue file isn't there yet,
     * can't be read, or has fewer pages.
     */
    public synchronized PdfDocument openPage(int page) {
        PdfDocument doc = this.document;
        if (doc == null || doc.isReleased()) {
            doc = null;
            if (shared && issue.document instanceof PdfDocument && !((PdfDocument) issue.document).isReleased()) {
                doc = (PdfDocument) issue.document;
            } else {
                File file = issue.getIssueFile();
                if (!file.exists() || file.length() <= 0) {
                    return null;
                }
                try {
                    doc = PdfDocument.open(file);
                } catch (Exception e) {
                    ju.a_2.a(e);
                    return null;
                }
                if (shared) {
                    issue.document = doc;
                }
            }
            this.document = doc;
        }
        return page >= 1 && page <= doc.getPageCount() ? doc : null;
    }

    /**
     * Forgets the document opened so far, so the next openPage looks at the issue file again (it
     * grows while the issue downloads).
     */
    public synchronized void refresh() {
        close();
        if (shared && issue.document instanceof PdfDocument) {
            issue.document = null;
        }
    }

    /** Closes the document this loader opened for itself; a shared one stays with the issue. */
    public synchronized void close() {
        PdfDocument doc = this.document;
        this.document = null;
        if (doc != null && !shared) {
            doc.close();
        }
    }
}
