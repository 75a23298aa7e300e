package menu;

import com.evsanor.pressreader.android.core.Service;

/**
 * What an article's menu acts on: the article, and the service and issue it was opened from
 * (filled in once the service is known).
 */
public final class ArticleMenuData {
    public final String articleId;
    public Service service;
    public String issueId;

    public ArticleMenuData(String articleId) {
        this.articleId = articleId;
    }
}
