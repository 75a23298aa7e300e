package app.subscription;

/**
 * An account profile the client configuration lists (an external sign-in system or a
 * subscription behaviour profile): its id on the server and the name shown for it.
 */
public class Profile {
    public final String id;
    public final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
