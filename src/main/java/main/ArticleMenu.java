package main;

/** The article menu of the main screen; the listener hears when the menu is done. */
public final class ArticleMenu {
    private ArticleMenu() {
    }

    public interface Listener {
        void onFinish();
    }
}
