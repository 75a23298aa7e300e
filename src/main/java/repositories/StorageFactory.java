package repositories;

import javax.inject.Provider;

import app.reader.newspaper.NewspaperRepository;
import preferences.PreferenceStore;

/** Builds a new PreferenceStore over the catalog the given provider makes, on every get(). */
public final class StorageFactory implements Provider {
    public final Provider catalog;

    public StorageFactory(Provider catalog) {
        this.catalog = catalog;
    }

    public static StorageFactory of(Provider catalog) {
        return new StorageFactory(catalog);
    }

    @Override
    public Object get() {
        return new PreferenceStore((NewspaperRepository) catalog.get());
    }
}
