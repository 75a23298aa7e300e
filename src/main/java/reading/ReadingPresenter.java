package reading;

import app.download.Edition;

/**
 * The reader's state: the edition opened last, and the work started for it (disposed when the
 * reader closes).
 */
public final class ReadingPresenter {
    /** The page the reader starts on. */
    public static final int DEFAULT_PAGE = 0;

    public Edition edition;
    public final eo.a_2 disposables = new eo.a_2();
}
