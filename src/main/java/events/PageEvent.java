package events;

import android.view.View;

/** A control of the page viewer was used: which one, and the view it was used on (for popups). */
public final class PageEvent {
    public enum Action {
        Title,
        PageSlider,
        SetCurrentPage,
        PageMode,
        PageView,
        TextView,
        Radio,
        Favorites,
        FontIncrease,
        FontDecrease,
        More,
        Share,
        Bookmarks
    }

    public final Action type;
    public final View view;

    public PageEvent(Action type, View view) {
        this.type = type;
        this.view = view;
    }
}
