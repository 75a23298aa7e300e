package bundles;

/** A bundle (subscription) an account holds, by its id. */
public class BundleRef {
    public final String id;

    public BundleRef(String id) {
        this.id = id;
    }
}
