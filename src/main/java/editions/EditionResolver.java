package editions;

import app.download.Edition;
import app.editions.local.LocalEdition;

/** Resolves an edition to the one to open: local editions through the library's repository. */
public final class EditionResolver {
    public final Repository repository;

    public EditionResolver(Repository repository) {
        this.repository = repository;
    }

    public interface Repository {
        /** The library's record of a local edition. */
        co.v_2<Edition> resolve(LocalEdition edition);
    }
}
