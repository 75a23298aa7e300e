package publicationdata;

/**
 * The repository behind the publication screen: the bundles of the current service and the
 * account's share of them (catalog.loaders.BundleRepository is the one implementation).
 */
public interface PublicationRepository {
    /** Loads the bundles of the current service again. */
    void refresh();
}
