package reading;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import app.feed.CategoryFeedProvider;
import app.feed.PagedArticlesProvider;
import app.ui.ArticleListFragment;
import services.ServiceHolder;

/** The articles of a home-feed section (argument "section"), from the article it was opened at. */
public final class SectionArticlesFragment extends ArticleListFragment {

    public static final Companion Companion = new Companion();

    public static final String ARG_SECTION = "section";
    public static final String ARG_FIRST_ARTICLE = "first_article_id";

    @Override
    protected PagedArticlesProvider createProvider() {
        Bundle args = getArguments();
        HomeFeedSection section = args != null ? (HomeFeedSection) args.getSerializable(ARG_SECTION) : null;
        Service service = ServiceHolder.getCurrent();
        if (section == null || service == null) {
            return null;
        }
        return new CategoryFeedProvider(service, section, section.id);
    }

    public static final class Companion {
        private Companion() {
        }

        public SectionArticlesFragment newInstance(HomeFeedSection section, String firstArticleId) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_SECTION, section);
            args.putString(ARG_FIRST_ARTICLE, firstArticleId);
            SectionArticlesFragment fragment = new SectionArticlesFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
