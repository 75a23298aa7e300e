package app.issuedetails;

import app.reader.newspaper.IssueInfo;

/** What an issue screen needs to load the issue's cover: the issue, its size and where it came from. */
public final class IssueLoader {
    public final IssueInfo newspaper;
    public final eo.a_2 subscription;
    public final String source;
    public final int width;
    public final int height;

    public IssueLoader(IssueInfo newspaper, eo.a_2 subscription, String source, int width, int height) {
        this.newspaper = newspaper;
        this.subscription = subscription;
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
