package preferences;

import app.reader.newspaper.NewspaperRepository;

/** The stored catalog the newspaper provider reads the titles from (AppComponent2's preference store). */
public final class PreferenceStore {
    public final NewspaperRepository catalog;

    public PreferenceStore(NewspaperRepository catalog) {
        this.catalog = catalog;
    }
}
