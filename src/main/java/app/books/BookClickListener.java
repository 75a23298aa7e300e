package app.books;

/**
 * Marks what follows taps on books of the books screens (PageViewAnalytics); the screens hand
 * their taps to it by this type.
 */
public interface BookClickListener {
}
