package app.subscription;

/**
 * An account profile the client configuration lists (an external sign-in system or a
 * subscription behaviour profile): its id on the server, the name shown for it and the address of its
 * page (null when the configuration gives none).
 */
public class Profile {
    public final String id;
    public final String name;
    public final String url;

    public Profile(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
