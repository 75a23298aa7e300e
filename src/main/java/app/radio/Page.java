package app.radio;

/**
 * A state of the radio pager, sent on RadioViewModel's states channel (see RadioPagerState for
 * the states there are).
 */
public interface Page {
}
