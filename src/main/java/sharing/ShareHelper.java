package sharing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import app.api.ArticleDirectLinks;
import app.bundles.DispatchConsumer;
import articles.Article;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import logging.Log2;

/** Hands articles and texts to the apps that take shared text (the system share sheet). */
public final class ShareHelper {
    /** The hub repository holds one (ShareHelperFactory); the sharing itself is in the static methods. */
    public ShareHelper() {
    }

    /** Offers the text (a message the popup page composed, a link) to the share sheet. */
    public static void share(Activity activity, Service service, String text) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(text)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }

    /**
     * Shares the article: its title and its direct link, which the service makes for it
     * (v1/articles/{id}/directlink/), then reports the share to analytics (DispatchConsumer kind 1).
     * A failed request is logged and nothing is shared.
     */
    public static void share(final Activity activity, final Service service, Article article) {
        final String title = article.title != null && article.title.text != null ? article.title.text : "";
        String slug = article.getSlug() != null ? article.getSlug() : "";
        ArticleDirectLinks.fetchDirectLink(service, article.getArticleId(), slug)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String link) {
                        return TextUtils.isEmpty(title) ? link : title + "\n\n" + link;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchConsumer(activity, article, article.content, 1), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        Log2.error(error);
                    }
                });
    }

    /** Shares the text composed for an article of an issue (the caller puts title, text and link together). */
    public static void share(Activity activity, articles.ArticleContent content, app.articles.ArticleXml article, String text) {
        share(activity, (Service) null, text);
    }

    /** Shares the text composed for a whole issue (content names the issue) on the service's share sheet. */
    public static void share(Activity activity, Service service, articles.ArticleContent content, String text) {
        share(activity, service, text);
    }

    /** Reports the share of an article of an issue to analytics, under the issue's title. */
    public static void logShare(articles.ArticleContent content, app.articles.ArticleXml article) {
        app.component2.AppContainer container = app.component2.AppContainer.getInstance();
        if (container == null || container.analytics == null) {
            return;
        }
        String title = article != null && article.title != null ? article.title : content != null ? content.getIssueTitle() : null;
        container.analytics.trackShare(analytics.AnalyticsTracker2.ShareContent.Issue, title);
    }

    /** Shares the text (a link) composed for an article of an issue. */
    public static void share(Activity activity, Article article, articles.ArticleContent content, String text) {
        share(activity, (Service) null, text);
    }

    /** Reports the share of an article to analytics, under the issue's title (as logShare). */
    public static void trackShare(Article article, articles.ArticleContent content) {
        app.component2.AppContainer container = app.component2.AppContainer.getInstance();
        if (container == null || container.analytics == null) {
            return;
        }
        String title = content != null && content.getIssueTitle() != null ? content.getIssueTitle() : article.getId();
        container.analytics.trackShare(analytics.AnalyticsTracker2.ShareContent.Issue, title);
    }

    /** Offers a text (a link) to the share sheet. */
    public static void shareText(Activity activity, String text) {
        share(activity, (Service) null, text);
    }

    /** Shares the text composed for an article (its section title and link) from its page. */
    public static void share(Activity activity, Article article, articles.ArticlePage page, String text) {
        share(activity, (Service) null, text);
    }

    /** Reports the share of the article to analytics, under its issue's title. */
    public static void markShared(Article article, articles.ArticlePage page) {
        app.component2.AppContainer container = app.component2.AppContainer.getInstance();
        if (container == null || container.analytics == null) {
            return;
        }
        String title = article.content != null ? article.content.getIssueTitle() : null;
        container.analytics.trackShare(analytics.AnalyticsTracker2.ShareContent.Issue, title);
    }
}
