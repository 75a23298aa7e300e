package app.publications;

import android.content.Context;
import android.view.View;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.auth2.CatalogSource;
import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;

/**
 * A feed block listing newspapers of the catalog in one filter mode; the subclass binds the
 * block's header view. {@link #state} holds the items shown so far.
 */
public abstract class NewspapersFeed {
    public final CatalogSource catalogSource;
    /** Disposes the feed's running loads with the screen. */
    public final eo.a_2 subscription;
    public final String baseUrl;
    public final int direction;
    public final int articleFields;
    public final NewspaperFilter.Mode mode;
    public LoadState state = new LoadState.LoadStateIdle<>();

    public NewspapersFeed(CatalogSource catalogSource, eo.a_2 subscription, String baseUrl, int direction, int articleFields, NewspaperFilter.Mode mode) {
        this.catalogSource = catalogSource;
        this.subscription = subscription;
        this.baseUrl = baseUrl;
        this.direction = direction;
        this.articleFields = articleFields;
        this.mode = mode;
    }

    /** The newspapers of this feed's mode. */
    public co.v_2<List<IssueInfo>> load() {
        return this.catalogSource.getNewspapers(new NewspaperFilter(this.mode));
    }

    public abstract void bindView(Context context, View view, boolean z);
}
