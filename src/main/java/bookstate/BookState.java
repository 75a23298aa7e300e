package bookstate;

/** Where a book stands for the user: not borrowed, borrowed with a valid license, or expired. */
public enum BookState {
    NOT_IN_LIBRARY,
    LICENSED,
    EXPIRED
}
