package ke;

import je.PageSize;

/** The reader's page settings as the server's configuration XML gives them. */
public final class ReaderState {
    public final Settings settings = new Settings();

    public static final class Settings {
        /** Size of the page the reader lays out (e.g. for printing a page). */
        public final PageSetup pageSetup = new PageSetup();
        /** Size the reader assumes for a page until the issue's own sizes are known. */
        public final ViewSetup viewSetup = new ViewSetup();
    }

    public static final class PageSetup {
        public PageSize pageSize;
    }

    public static final class ViewSetup {
        public PageSize defaultPageSize;
    }
}
