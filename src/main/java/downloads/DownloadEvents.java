package downloads;

/** Events about issue downloads posted on the event bus. */
public final class DownloadEvents {
    private DownloadEvents() {
    }

    /** A download finished. */
    public static final class Completed {
        public final String issueId;

        public Completed(String issueId) {
            this.issueId = issueId;
        }
    }

    /** A downloaded issue was deleted. */
    public static final class Deleted {
        public final String issueId;

        public Deleted(String issueId) {
            this.issueId = issueId;
        }
    }

    /** An edition of the library was updated (its download completed and it is ready). */
    public static final class EditionUpdated {
    }
}
