package app.holders;

/** What the statistics factory yields for a kind it does not know: an object that holds nothing. */
public final class NoOpHolder {
}
