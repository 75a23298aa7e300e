package model;

/** A language of the catalog search filters: its code and display name. */
public class Language {
    public final String code;
    public final String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Language && java.util.Objects.equals(this.code, ((Language) other).code);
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
