package app.sections;

/**
 * A section of the home feed (a topic or interest) as the interests search lists it: its id and
 * the title shown for it.
 */
public final class HomeSection {
    public final String id;
    public final String title;

    public HomeSection(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeSection)) {
            return false;
        }
        HomeSection section = (HomeSection) other;
        return java.util.Objects.equals(id, section.id) && java.util.Objects.equals(title, section.title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title);
    }

    @Override
    public String toString() {
        return title != null ? title : String.valueOf(id);
    }
}
