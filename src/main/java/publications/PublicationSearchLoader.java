package publications;

/**
 * Searches publications on the server and reads the titles found from the local catalog
 * ({@link #newspaperRepository}, made on first use).
 */
public class PublicationSearchLoader {
    public final kotlin.Lazy newspaperRepository =
            kotlin.LazyKt.lazy(() -> app.component2.AppContainer.getInstance().getCatalogRepository());
}
