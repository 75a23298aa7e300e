package sources;

import newspapers.NewspaperProvider;

/** The catalog titles of the current service, as the newspaper module hands them out (ModuleFactory). */
public final class NewspaperSource {
    public final NewspaperProvider provider;

    public NewspaperSource(NewspaperProvider provider) {
        this.provider = provider;
    }
}
