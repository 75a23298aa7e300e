package sharing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import app.api.ArticleDirectLinks;
import articles.Article;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import logging.Log2;

/** Hands articles and texts to the apps that take shared text (the system share sheet). */
public final class ShareHelper {
    private ShareHelper() {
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
     * (v1/articles/{id}/directlink/). A failed request is logged and nothing is shared.
     */
    public static void share(final Activity activity, final Service service, Article article) {
        final String title = article.title != null && article.title.text != null ? article.title.text : "";
        String slug = article.getSlug() != null ? article.getSlug() : "";
        ArticleDirectLinks.fetchDirectLink(service, article.getArticleId(), slug)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String link) {
                        share(activity, service, TextUtils.isEmpty(title) ? link : title + "\n\n" + link);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        Log2.error(error);
                    }
                });
    }
}
