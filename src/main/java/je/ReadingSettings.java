package je;

/** The reading settings a server answer sets: the page size the pages are fetched in. */
public final class ReadingSettings {
    public PageSize pageSize;

    /** The options parsed from an answer, holding the settings they fill in. */
    public static final class Options {
        public final ReadingSettings settings;

        public Options(ReadingSettings settings) {
            this.settings = settings;
        }
    }
}
