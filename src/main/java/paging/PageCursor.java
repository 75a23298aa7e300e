package paging;

/** Where a paged feed load starts: the server's page token (null for the first page) and the direction to read in. */
public final class PageCursor {
    public final String token;
    public final int direction;

    public PageCursor(String token, int direction) {
        this.token = token;
        this.direction = direction;
    }
}
