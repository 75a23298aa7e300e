package app.reader.newspaper;

/** A category the catalog's newspapers can be filtered by: its code and display name, with the number of titles. */
public class NewspaperCategory {
    public final String code;
    public final String name;
    public final int count;

    public NewspaperCategory(String code, String name, int count) {
        this.code = code;
        this.name = name;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NewspaperCategory && java.util.Objects.equals(this.code, ((NewspaperCategory) other).code);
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
