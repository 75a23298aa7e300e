package publications;

import androidx.lifecycle.ViewModel;

import app.auth2.ResourceManager;
import app.books.BookDataSource;
import app.settings.AppConfig;
import messaging.MessagingSettings;

/** The view model of the publication search: the sources and settings its results come from. */
public final class PublicationSearchViewModel extends ViewModel {
    public final MessagingSettings messaging;
    public final BookDataSource books;
    public final AppConfig appConfig;
    public final ResourceManager resources;

    public PublicationSearchViewModel(MessagingSettings messaging, BookDataSource books, AppConfig appConfig, ResourceManager resources) {
        this.messaging = messaging;
        this.books = books;
        this.appConfig = appConfig;
        this.resources = resources;
    }
}
