package sharing;

import android.app.Activity;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.Set;

import articlecontext.ArticleContext;
import articles.Article;
import articles.ArticleContent;

/** Opens the share sheet for what the article menu shares: an article, a page set or a context. */
public final class Navigator {
    private Navigator() {
    }

    /** Shares the articles of a context (a selection on a page) by their ids. */
    public static void openForContext(Activity activity, ArticleContext context) {
        if (context.ids.size() == 1) {
            Article article = new Article(context.ids.get(0));
            ShareHelper.share(activity, context.service, article);
        } else {
            ShareHelper.share(activity, context.service, TextUtils.join("\n", context.ids));
        }
    }

    /**
     * Shares the article; without one, the pages of the issue (content) become a page set
     * (v1/pagesets/), whose direct link is shared.
     */
    public static void openArticle(Activity activity, Service service, Article article, ArticleContent content, Set<Integer> pages) {
        if (article != null) {
            ShareHelper.share(activity, service, article);
            return;
        }
        if (content == null) {
            return;
        }
        app.api.PageSetApi.postIssuePages(service, content.getIssueId(), pages)
                .flatMap(new app.api.ServiceResponseMapper(service, 4))
                .map(link -> ((com.google.gson.JsonElement) link).getAsJsonObject().get("url").getAsString())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.bundles.DispatchConsumer(activity, null, content, 1), error -> logging.Log2.error((Throwable) error));
    }
}
