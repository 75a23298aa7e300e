package app.catalog2;

import app.searchmodel.SearchQuery;

/**
 * Kind 0: after a sign-out, the filter results of services that are gone are dropped. Kind 1: an
 * article search query starts over from the first page.
 */
public final class CatalogEventConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final int kind;

    public CatalogEventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((NewspaperFiltersRepository) this.owner).retainServices();
                return;
            default:
                ArticleSearchViewModel viewModel = (ArticleSearchViewModel) this.owner;
                SearchQuery query = (SearchQuery) value;
                viewModel.sortFilter = query;
                viewModel.query = query.getText() != null ? query.getText() : "";
                viewModel.pageIndex = viewModel.initialPage;
                viewModel.overflowArticles.clear();
        }
    }
}
