package app.model;

/** The sections of the page viewer's navigation panel. */
public final class NavigationMenu {
    private NavigationMenu() {
    }

    public enum Item {
        Pages,
        Favorites
    }
}
