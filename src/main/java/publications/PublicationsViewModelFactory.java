package publications;

import java.util.Collections;

import javax.inject.Provider;

import app.books.BookRepository;
import app.books.BooksApi;
import app.component2.AppContainer;
import booklists.BookListType;
import app.hub.PublicationsViewModel;

/** Makes a new PublicationsViewModel over the container's context, local catalog and banner cards on every get(), with the books
 * service behind its books sections. */
public final class PublicationsViewModelFactory implements Provider<PublicationsViewModel> {

    public static final class InstanceHolder {
        public static final PublicationsViewModelFactory INSTANCE = new PublicationsViewModelFactory();
    }

    @Override
    public PublicationsViewModel get() {
        AppContainer container = AppContainer.getInstance();
        PublicationsViewModel viewModel = new PublicationsViewModel(container.context, container.getCatalogRepository(), container.brazeManager);
        // Further pages of the books sections come from the books service's featured list.
        BookRepository books = new BookRepository(new BooksApi(container.getServiceManager()), null);
        viewModel.featuredLoader = (filter, start, size) ->
                books.queryBooks(size, start, filter, Collections.singletonList(BookListType.featured));
        return viewModel;
    }
}
