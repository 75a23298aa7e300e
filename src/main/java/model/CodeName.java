package model;

/** A catalog filter option: its code and display name; two options of one kind are equal when their codes are. */
public abstract class CodeName {
    public final String code;
    public final String name;

    protected CodeName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && java.util.Objects.equals(this.code, ((CodeName) other).code);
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
