package app.reader.newspaper;

/** A language the catalog's newspapers can be filtered by: its code and display name, with the number of titles. */
public class NewspaperLanguage {
    public final String code;
    public final String name;
    public final int count;

    public NewspaperLanguage(String code, String name, int count) {
        this.code = code;
        this.name = name;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NewspaperLanguage && java.util.Objects.equals(this.code, ((NewspaperLanguage) other).code);
    }

    @Override
    public int hashCode() {
        return this.code == null ? 0 : this.code.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
