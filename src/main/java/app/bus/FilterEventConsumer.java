package app.bus;

import app.catalog2.NewspaperFiltersRepository;

/** Kind 29: the local catalog changed, so the cached filter results are dropped. */
public final class FilterEventConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final int kind;

    public FilterEventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((NewspaperFiltersRepository) this.owner).clearResults();
    }
}
