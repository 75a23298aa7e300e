package sharing;

import android.app.Activity;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.Set;
import java.util.TreeSet;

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
     * Shares the article; without one, the issue (content) with the pages of the set, e.g.
     * "Issue title, 15 June 2024, pages 3, 4".
     */
    public static void openArticle(Activity activity, Service service, Article article, ArticleContent content, Set<Integer> pages) {
        if (article != null) {
            ShareHelper.share(activity, service, article);
            return;
        }
        if (content == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (content.getIssueTitle() != null) {
            text.append(content.getIssueTitle());
        }
        if (content.getIssueDate() != null) {
            text.append(text.length() > 0 ? ", " : "").append(content.getIssueDate());
        }
        if (pages != null && !pages.isEmpty()) {
            text.append(text.length() > 0 ? ", " : "").append("pages ").append(TextUtils.join(", ", new TreeSet<>(pages)));
        }
        ShareHelper.share(activity, service, text.toString());
    }
}
