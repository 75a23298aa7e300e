package app.auth2;

/** Base of the items of the app's lists (cards, placeholders). */
public abstract class BaseItem {
}
