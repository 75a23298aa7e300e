package app.auth;

import app.catalog2.ArticleSearchViewModel;
import app.catalog2.NewspaperFiltersRepository;

/**
 * Kind 5: after a sign-in the cached filter results are dropped (the titles may differ). Kind 6:
 * a publications filter text is searched in the catalog.
 */
public final class OwnerEventConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final int kind;

    public OwnerEventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 5:
                ((NewspaperFiltersRepository) this.owner).clearResults();
                return;
            default:
                ArticleSearchViewModel viewModel = (ArticleSearchViewModel) this.owner;
                viewModel.resultCache.setQuery((String) value, viewModel.resultCache.sorting);
        }
    }
}
