package hub;

/** How a publications list shows its titles: covers in a grid, or rows in a list. */
public enum ViewType {
    Grid,
    List
}
