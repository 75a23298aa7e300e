package repository;

/** Loads the user's interests page by page; a page shorter than pageSize is the last one. */
public final class InterestRepository {
    public final int pageSize;

    public InterestRepository(int pageSize) {
        this.pageSize = pageSize;
    }
}
