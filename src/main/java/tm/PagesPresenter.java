package tm;

import com.evsanor.pressreader.android.view.PagesView;

import app.auth2.PageUrlBuilder;

/** Fills a pages view with the page images of an issue (CallbackDispatcher's last accept kind). */
public class PagesPresenter {
    public final PageUrlBuilder urlBuilder = new PageUrlBuilder();
    public final PagesView pagesView;

    public PagesPresenter(PagesView pagesView) {
        this.pagesView = pagesView;
    }
}
