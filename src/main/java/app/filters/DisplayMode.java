package app.filters;

/** How a publications list shows its titles. */
public enum DisplayMode {
    Grid,
    List
}
