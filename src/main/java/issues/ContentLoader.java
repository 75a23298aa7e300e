package issues;

import content.IssueContent;

/** Loads the content of an issue; the listener hears of a failed load (content is then empty). */
public class ContentLoader {
    public IssueContent content = new IssueContent();
    public Listener listener;

    public interface Listener {
        void onError(Throwable error);
    }

    public ContentLoader(Listener listener) {
        this.listener = listener;
    }
}
