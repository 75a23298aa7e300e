package interests;

/**
 * One interest cell of the home feed: the interest's id and the name shown on the cell.
 */
public final class InterestItem {
    public final String id;
    public final String name;

    public InterestItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InterestItem)) return false;
        InterestItem other = (InterestItem) o;
        return java.util.Objects.equals(id, other.id) && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, name);
    }
}
