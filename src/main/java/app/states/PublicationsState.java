package app.states;

import java.util.List;

import app.reader.newspaper.IssueInfo;

/** What the publication picker has: nothing yet, or the catalog's titles. */
public abstract class PublicationsState {
    public static final class Loading extends PublicationsState {
    }

    public static final class Loaded extends PublicationsState {
        public final List<IssueInfo> items;

        public Loaded(List<IssueInfo> items) {
            this.items = items;
        }
    }
}
