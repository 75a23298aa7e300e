package feed;

/** The feed presenter of the reading component (app.di.AppComponent's articleRepository binding). */
public class FeedPresenter {
}
