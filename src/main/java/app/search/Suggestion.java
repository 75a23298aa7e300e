package app.search;

/** A suggested publication search text. */
public final class Suggestion {
    public final String value;

    public Suggestion(String value) {
        this.value = value;
    }
}
