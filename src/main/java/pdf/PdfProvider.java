package pdf;

import ep.odyssey.PdfDocument;

/** The PDF documents of an issue's pages, for the page view's tile renderer. */
public interface PdfProvider {
    /**
     * The document that holds the page, or null when it is not there (yet); with open, a document
     * on disk that is not open yet is opened.
     */
    PdfDocument getDocument(int page, boolean open);
}
