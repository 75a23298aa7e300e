package books;

import androidx.lifecycle.ViewModel;

/** The bookshelf screen's view model: its books come from repository, which refresh() reloads. */
public class BookshelfViewModel extends ViewModel {
    public final Repository repository;

    public BookshelfViewModel(Repository repository) {
        this.repository = repository;
    }

    public interface Repository {
        /** Loads the user's books again; emits the new list. */
        co.v_2<? extends java.util.List<?>> refresh();
    }
}
