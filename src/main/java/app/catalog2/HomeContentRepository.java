/*
 * Holds the home screen state: the sponsor line, the load state of the home documents, the
 * featured block state, and the featured publications and contents. Each starts empty or idle. The
 * constructor builds a Gson and the FeaturedApi on it. Only when the featured feature is enabled
 * does it subscribe serviceChangeListener to the app's service events. currentService chooses the
 * service the content is for, and clearCaches resets only the two featured load states.
 */
package app.catalog2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;

import java.util.List;

import app.auth2.LoadState;
import app.changes.ServiceChangeListener;
import app.component2.AppContainer;
import app.featured.FeaturedApi;
import app.mirovik.MirovikSponsorship;
import services.ServiceHolder;

public final class HomeContentRepository {
    /** The sponsor line of the home content ("brought to you by ..."), "" when there is none. */
    public String broughtToYouBy = "";
    /** The home content as last loaded (its documents), idle before the first load. */
    public LoadState<List> state = new LoadState.LoadStateIdle<>();
    /**
     * Static, so the cached documents are shared by every instance rather than kept per
     * repository.
     */
    public static List<Document> cachedDocuments;
    public MirovikSponsorship featuredLoader;
    public final eo.a_2 disposables = new eo.a_2();
    public final Gson gson;
    public final FeaturedApi featuredApi;
    /** The state of the featured block: the error of its last load ("" when none) and whether it loads. */
    public FeaturedState featured = new FeaturedState("", false);

    /**
     * The state is immutable: a change builds a new state through copy and replaces featured as a
     * whole.
     */
    public static final class FeaturedState {
        public final String error;
        public final boolean loading;

        public FeaturedState(String error, boolean loading) {
            this.error = error;
            this.loading = loading;
        }

        public FeaturedState copy(String error, boolean loading) {
            return new FeaturedState(error, loading);
        }
    }
    public LoadState<List<FeaturedContent.FeaturedContentPublication>> featuredPublications;
    public LoadState<List<FeaturedContent>> featuredContents;
    public String currentQuery;
    public final ServiceChangeListener serviceChangeListener;

    public HomeContentRepository() {
        Gson gson = new GsonBuilder().create();
        pp.i_2.e(gson, "GsonBuilder().create()");
        this.gson = gson;
        // The featured API is given this repository's Gson, so both use the same instance.
        featuredApi = new FeaturedApi(this.gson);
        featuredPublications = new LoadState.LoadStateIdle<>();
        featuredContents = new LoadState.LoadStateIdle<>();
        currentQuery = "";
        serviceChangeListener = new ServiceChangeListener(this, 1);

        // When featured content is disabled, the listener is never subscribed and service changes
        // do not reach it; the subscription is kept in disposables.
        if (AppContainer.getInstance().getAppConfiguration().features.featuredEnabled) {
            disposables.c(AppContainer.getInstance().getServiceEvents().subscribe(serviceChangeListener));
        }
    }

    /**
     * When the user settings are enabled, the service is taken from the authorized services list;
     * otherwise the service held as current is used.
     */
    public final Service currentService() {
        return AppContainer.getInstance().getUserSettings().isEnabled()
                ? dp.q_2.q1(AppContainer.getInstance().getServiceManager().getAuthorizedServices())
                : ServiceHolder.getCurrent();
    }

    /**
     * Only the featured publications and contents go back to idle; state, featured and
     * broughtToYouBy keep their values.
     */
    public final void clearCaches() {
        featuredPublications = new LoadState.LoadStateIdle<>();
        featuredContents = new LoadState.LoadStateIdle<>();
    }
}
