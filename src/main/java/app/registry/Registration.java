package app.registry;

/** One registration (a name and the object registered under it). */
public final class Registration {
    public final String name;
    public final Object value;

    public Registration(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
