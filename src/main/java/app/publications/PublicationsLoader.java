package app.publications;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.auth2.LoadState;

/**
 * Loads the publications of the catalog for a set of queries (one filter per service) and keeps
 * the state of the last load.
 */
public abstract class PublicationsLoader {
    /** The filter a loader starts with: every publication. */
    public static final NewspaperFilter DEFAULT_FILTER = new NewspaperFilter(NewspaperFilter.Mode.All);

    public LoadState state = new LoadState.LoadStateIdle<>();

    /** The local catalog the titles are read from. */
    public final app.reader.newspaper.NewspaperRepository repository = new app.reader.newspaper.NewspaperRepository();

    /** Loads the publications again for these filters. */
    public abstract void update(List<NewspaperFilter> queries);
}
