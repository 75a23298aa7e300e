package content;

/** A text the server lists (e.g. a message line of the ad configuration). */
public class TextEntry {
    public final String text;

    public TextEntry(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
