package hub;

/** A category of the publications hub, as the server lists it. */
public class HubCategory {

    public final String id;
    public final String name;

    public HubCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
