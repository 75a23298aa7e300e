/*
 * Result handlers for publication loads and searches, picked by kind. Kind 0 moves a
 * BundleRepository into a loading state holding the loaded bundles and then refreshes. Kind 1
 * looks up publications for a list of ids through a PublicationsLoader. Any other kind stores a
 * search result in a SearchViewModel. Kind 0 and the search kind act only when the model's current
 * state still matches the state captured at creation.
 */
package catalog.loaders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import dp.s_2;

import java.util.List;

import app.auth2.LoadState;
import app.catalog2.SearchViewModel;
import app.publications.PublicationsLoadCallback;
import app.publications.PublicationsLoader;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperFilters;

import kotlin.jvm.functions.Function1;

public final class PublicationsCallback implements fo.e_2 {
    public final Object extra;
    public final Object holder;
    public final Object owner;

    public final int kind;

    public PublicationsCallback(final Object holder, final Object owner, final Object extra, final int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void accept(final Object o) {
        // Only the search branch sets this flag.
        boolean hasMore = false;
        switch (this.kind) {
            default: {
                final SearchViewModel this$0 = (SearchViewModel)this.holder;
                final LoadState.LoadStateLoading a = (LoadState.LoadStateLoading)this.owner;
                final List list = (List)this.extra;
                final PublicationsSearchResult publicationsSearchResult = (PublicationsSearchResult) o;
                pp.i_2.f(this$0, "this$0");
                // A search result is applied only while searchResult.d() passes pp.i_2.a against
                // the loading state captured at creation.
                if (pp.i_2.a((Object)this$0.searchResult.d(), (Object)a)) {
                    final List<IssueInfo> list2 = (List)publicationsSearchResult.getNewspapers().getData();
                    // More results are flagged when the result holds more newspapers than the
                    // captured list. For example, 25 newspapers against a list of 20 gives true;
                    // null data counts as 0 and so gives false.
                    if (((list2 != null) ? list2.size() : 0) > list.size()) {
                        hasMore = true;
                    }
                    this$0.searchResult.k(new LoadState.LoadStateError<>(publicationsSearchResult, hasMore));
                }
                return;
            }

            case 1: {
                final PublicationsLoader this$0_2 = (PublicationsLoader)this.holder;
                final Function1 $completion = (Function1)this.owner;
                final Service $service = (Service)this.extra;
                final List $cids = (List)o;
                pp.i_2.f(this$0_2, "this$0");
                pp.i_2.f($completion, "$completion");
                pp.i_2.f($service, "$service");
                // An empty id list finishes at once: state becomes a LoadStateError holding s_2.b,
                // completion gets that same state, and no load is made.
                if ($cids.isEmpty()) {
                    $completion.invoke(this$0_2.state = new LoadState.LoadStateError<>(s_2.b, false));
                    return;
                }
                // state is set to loading before repository.load is called with the filter and the
                // PublicationsLoadCallback.
                this$0_2.state = new LoadState.LoadStateLoading<>(null, 3);
                final NewspaperFilter filter = NewspaperFilters.create();
                filter.setService($service);
                filter.cidList = $cids;
                this$0_2.repository.load(filter, new PublicationsLoadCallback(this$0_2, $completion, $cids));
                return;
            }


            case 0: {
                final LoadState loadState = (LoadState) this.holder;
                final BundleRepository this$0_3 = (BundleRepository)this.owner;
                final Service $service2 = (Service)this.extra;
                final List $loadedBundles = (List) o;
                pp.i_2.f(this$0_3, "this$0");
                pp.i_2.f($service2, "$service");
                // The bundles are used only if bundlesState.v() still passes pp.i_2.a against the
                // captured state. They then go into a LoadStateLoading with argument 2 before
                // refresh runs with them.
                if (pp.i_2.a((Object)loadState, (Object)this$0_3.bundlesState.v())) {
                    this$0_3.bundlesState.c(new LoadState.LoadStateLoading<>($loadedBundles, 2));
                    pp.i_2.e($loadedBundles, "loadedBundles");
                    this$0_3.refresh($service2, $loadedBundles);
                }
                return;
            }
        }
    }
}
