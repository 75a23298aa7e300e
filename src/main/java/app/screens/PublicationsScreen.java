package app.screens;

/**
 * Which page of the publications picker is showing: the list of publications or the search over
 * them.
 */
public enum PublicationsScreen {
    Publications,
    PublicationsSearch
}
