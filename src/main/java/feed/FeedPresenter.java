package feed;

/** The feed presenter of the reading component (app.di.AppComponent's articleRepository binding). */
public class FeedPresenter {
    /** The newspapers the feeds are made of. */
    public final app.reader.newspaper.NewspaperRepository newspaperRepository;
    /** The loader the feeds are read with. */
    public final FeedLoader feedLoader;

    public FeedPresenter(app.reader.newspaper.NewspaperRepository newspaperRepository, FeedLoader feedLoader) {
        this.newspaperRepository = newspaperRepository;
        this.feedLoader = feedLoader;
    }
}
