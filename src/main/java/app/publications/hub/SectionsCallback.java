/*
 * Receives callbacks from the publications sections adapter and turns them into work on the
 * fragment and its PublicationsViewModel. Image loads and next-page loads are built as reactive
 * chains on the view model. Their subscriptions are added to the view model's disposables, so they
 * are tied to the model's collection. Book, filter and menu actions are forwarded to the
 * fragment's navigator or its filter openers.
 */
package app.publications.hub;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.List;

import app.account3.MultiCallback;
import app.adapters.SectionsAdapter;
import app.auth2.LoadState;
import app.dispatch2.ErrorConsumer;
import app.download2.DownloadResultHandler;
import filters.FilterItem;
import app.hub.PublicationsViewModel;
import app.hub.ViewModelConsumer;
import app.hub.ViewModelMapper;
import app.reader.newspaper.FilterFactory;
import app.reader.newspaper.SectionItem;
import app.rx.RxUtils;

public final class SectionsCallback implements SectionsAdapter.SectionsListener {
    public final PublicationsFragment fragment;

    public SectionsCallback(PublicationsFragment publicationsFragment) {
        this.fragment = publicationsFragment;
    }

    @Override
    public final void loadImage(final String id, final String url) {
        // Only id is checked here; url goes straight to Uri.parse.
        pp.i_2.f(id, "id");
        PublicationsViewModel publicationsViewModel = this.fragment.viewModel;
        if (publicationsViewModel != null) {
            eo.a_2 disposable = publicationsViewModel.disposables;
            co.v_2 image = publicationsViewModel.imageFetcher.load(Uri.parse(url));
            // The mapper gets the section id and the consumer gets the url, so each loaded image
            // result is handled with both keys.
            ViewModelMapper mapper = new ViewModelMapper(publicationsViewModel, id, 1);
            co.v_2 mapped = new po.j_2<>(image, mapper).F(yo.a_2.c).u(do_.a_2.a());
            ViewModelConsumer consumer = new ViewModelConsumer(publicationsViewModel, url, 1);
            // Failures of the image chain go to the shared DownloadResultHandler instead of the
            // consumer.
            DownloadResultHandler errorHandler = DownloadResultHandler.INSTANCE;
            jo.g_2 observer = new jo.g_2<>(consumer, errorHandler);
            mapped.d(observer);
            RxUtils.addTo(disposable, observer);
            return;
        }
        pp.i_2.o("viewModel");
        throw null;
    }

    @Override
    public final void openBook(Book book) {
        pp.i_2.f(book, "book");
        Bundle bundle = new Bundle();
        // Only the book's cid crosses into the details screen, under the key "book_id".
        bundle.putString("book_id", book.getCid());
        PublicationsFragment publicationsFragment = this.fragment;
        publicationsFragment.navigator.openBookDetails(publicationsFragment.getDialogRouter(), bundle);
    }

    @Override
    public final void loadMore(String str) {
        PublicationsViewModel publicationsViewModel = this.fragment.viewModel;
        if (publicationsViewModel == null) {
            pp.i_2.o("viewModel");
            throw null;
        }
        // More items are requested only when sections have loaded successfully. Any other state,
        // such as loading or a failure, makes this call do nothing.
        LoadState state = (LoadState) publicationsViewModel.sectionsState.getValue();
        if (state instanceof LoadState.Success) {
            // The list already shown is handed to the callback, so the new page can be combined
            // with it.
            List list = (List) ((LoadState.Success) state).data;
            NewspaperFilter filter = FilterFactory.create(new NewspaperFilter.Config(NewspaperFilter.Config.Type.FEATURED, null, 62), 1);
            // The featured loader is asked for a page of 20 items for the featured filter, with
            // str passed along as given.
            co.v_2 page = publicationsViewModel.featuredLoader.loadNextPage(filter, str, 20).F(yo.a_2.c).u(do_.a_2.a());
            MultiCallback callback = new MultiCallback(list, publicationsViewModel, 17);
            ErrorConsumer errorConsumer = ErrorConsumer.INSTANCE;
            jo.g_2 observer = new jo.g_2<>(callback, errorConsumer);
            page.d(observer);
            // The subscription is kept in the view model's disposables, like the image loads.
            publicationsViewModel.disposables.c(observer);
        }
    }

    @Override
    public final void openFilter(SectionItem sectionItem, NewspaperFilter newspaperFilter) {
        this.fragment.openSectionFilter(sectionItem, newspaperFilter);
    }

    @Override
    public final void showFilterMenu(final FilterItem filterItem, View view) {
        pp.i_2.f(view, "view");
        // The call goes through the PublicationsBaseFragment type, and the filter item's own
        // filter plus the anchor view are passed on. The view must not be null, but filterItem is
        // not checked before its field is read.
        PublicationsBaseFragment baseFragment = this.fragment;
        NewspaperFilter newspaperFilter = filterItem.filter;
        pp.i_2.e(newspaperFilter, "filter.filter");
        baseFragment.openFilter(newspaperFilter, view);
    }

    @Override
    public final void openHubFilter(HubItem.NewspaperFilter newspaperFilter) {
        pp.i_2.f(newspaperFilter, "filter");
        // Hub filters pass a null anchor view, unlike showFilterMenu, which passes the pressed
        // view.
        this.fragment.openFilter(newspaperFilter.getFilter(), null);
    }
}
