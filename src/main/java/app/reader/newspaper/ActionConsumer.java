/*
 * Dispatches one accept callback on a kind code fixed at construction, so a single class serves as
 * nine callbacks. Kind 0 takes a LoginEvent and looks up its service's catalog, and kind 7
 * discards its value. Every other kind casts its value to Throwable and hands it to ju.a_2, some
 * after passing a tag or label.
 */
package app.reader.newspaper;

import events.LoginEvent;

public final class ActionConsumer implements fo.e_2 {
    public static final ActionConsumer SYNC_RESULT = new ActionConsumer(0);
    public static final ActionConsumer DOWNLOAD_ERROR = new ActionConsumer(1);
    public static final ActionConsumer FETCH_ERROR = new ActionConsumer(2);
    public static final ActionConsumer LIBRARY_ERROR = new ActionConsumer(3);
    public static final ActionConsumer GENERIC_ERROR = new ActionConsumer(4);
    public static final ActionConsumer OPEN_ARTICLE_ERROR = new ActionConsumer(5);
    public static final ActionConsumer SILENT_ERROR = new ActionConsumer(6);
    public static final ActionConsumer FILTER_RESULT = new ActionConsumer(7);
    public static final ActionConsumer LOG_ERROR = new ActionConsumer(8);

    /**
     * Selects the branch in accept; any value outside 0 to 7, such as the 8 of LOG_ERROR, falls to
     * the default branch.
     */
    public final int kind;

    public ActionConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                LoginEvent event = (LoginEvent) o;
                // The return value is dropped. The call matters for CatalogRegistry.get: it
                // creates the service's CatalogSync on first sight, or else runs
                // refreshIfStale(false) on the existing one.
                CatalogRegistry.get(event.service);
                return;
            }
            case 1: {
                Throwable e = (Throwable) o;
                ju.a_2.a_3 log = ju.a_2.a;
                log.o("DownloadService");
                log.d(e);
                return;
            }
            case 2: {
                Throwable e = (Throwable) o;
                ju.a_2.a.d(e);
                return;
            }
            case 3: {
                Throwable e = (Throwable) o;
                ju.a_2.a_3 log = ju.a_2.a;
                log.o("MyLibraryController");
                log.d(e);
                return;
            }
            case 4:
                ju.a_2.a((Throwable) o);
                return;
            case 5: {
                Throwable e = (Throwable) o;
                ju.a_2.a.e(e, "openArticle");
                return;
            }
            case 6:
                ju.a_2.a((Throwable) o);
                return;
            case 7:
                // Result is ignored
                return;
            default: {
                Throwable e = (Throwable) o;
                ju.a_2.a.d(e);
                return;
            }
        }
    }
}
