package pdf;

import app.download.Edition;

/**
 * Gives page views of one edition its PDF pages. Made only for an edition that has a PDF on a
 * device that supports PDF (see RadioFragment); previewOnly is true where the pages are shown as
 * previews and never edited.
 */
public class PdfController {
    public final Edition edition;
    public final boolean previewOnly;

    public PdfController(Edition edition, boolean previewOnly) {
        this.edition = edition;
        this.previewOnly = previewOnly;
    }

    public Edition getEdition() {
        return this.edition;
    }
}
