/*
 * A Callable that runs one of five background jobs chosen by type, each casting target to the
 * object it expects, so the constructor's pair must match. Type 0 reports an opened issue and
 * counts opens, 1 fetches bundle title ids from the API, 2 refreshes the library catalog, 3
 * refreshes the current user, and any other value runs a full-text search. Results are
 * Unit.INSTANCE, a list or the current user, for the caller to consume.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesManager;
import com.evsanor.pressreader.android.oem.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.account2.AccountFragment;
import app.api.ApiRequest;
import app.component2.AppContainer;
import app.download.Edition;
import app.settings.UserSettings;
import blocks.ArticleCardBlock;
import blocks.EmptyResultsBlock;
import blocks.ResultsFooterBlock;
import consumers.ConsumerAdapter;
import articles.Article;
import app.download.Edition.Issue;
import content.ListCollector;
import app.pagestore.PageStore;
import db.Database;
import logging.Log2;
import query.SearchQuery;
import tasks.Task;
import textsearch.TextSearchLoader;
import kotlin.Unit;

public final class BackgroundTask implements Callable {
    public final Object target;

    /**
     * Selects the branch in call(); every value above 3 falls to the text-search branch.
     */
    public final int type;

    public BackgroundTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {

        switch (type) {
            case 0: {
                NewspaperView view = (NewspaperView) target;
                view.analytics.onIssueOpened(view, view.controller);
                CustomProfilesManager profiles = view.customProfiles;
                Issue issue = view.controller.getIssue();
                Task task = profiles.onIssueOpened(issue);
                // The custom-profile task is subscribed with a handler bound to this issue and a
                // consumer that reports through the shared logger.
                IssueResultHandler handler = new IssueResultHandler(issue, 6);
                Log2.Logger logger = Log2.logger;
                task.subscribe(handler, new ConsumerAdapter(logger, 9));
                UserSettings settings = AppContainer.get().getSettings();
                // The open count persists across sessions. With 9 stored, this open writes 10, and
                // while 'issue_10_opens' reads false the tenth-open event fires; counts 1 to 9
                // never reach it.
                int opens = settings.usagePreferences.getInt("issue_opens_count", 0) + 1;
                settings.usagePreferences.edit().putInt("issue_opens_count", opens).apply();
                if (opens >= 10 && !settings.usagePreferences.getBoolean("issue_10_opens", false)) {
                    view.analytics.onTenthIssueOpened();
                    android.support.v4.media.a_2.g(settings.usagePreferences, "issue_10_opens", true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Service service = (Service) target;
                ArrayList result = new ArrayList<>();

                ApiRequest apiRequest = new ApiRequest("get-user-bundles-titles", false);
                // The text of each titles/cid element is handed to a ListCollector that writes
                // into result, which is returned once execute returns; a response without such
                // elements leaves it empty.
                apiRequest.root.getChild("titles").getChild("cid").setEndTextElementListener(new ListCollector(result, 3));

                apiRequest.execute(service, null);

                return result;
            }
            case 2: {
                Main main = (Main) target;
                // The call only needs to finish; the task returns Unit.
                main.myLibraryCatalog.refresh(false);
                return Unit.INSTANCE;
            }
            case 3: {
                final Service service = ((AccountFragment) target).getViewModel().getService();
                // Updates the user for the fragment's service, then returns the user manager's
                // current user as read after that call.
                AppContainer.get().getUserManager().update(service, false);
                return AppContainer.get().getUserManager().getCurrent();
            }
            default: {
                TextSearchLoader loader = (TextSearchLoader) target;
                // The loader is marked started before the query runs.
                loader.started = true;
                Database database = AppContainer.get().getDatabase();
                SearchQuery query = loader.query;
                // Quotes are doubled so the search text stays inside the SQL literal
                List rows = database.query("SELECT issue_id, issue_title, issue_publish_date, language_code, article_id, article_title, article_subtitle, article_annotation, article_text  from full_text_search where full_text_search MATCH '"
                        + String.valueOf(query.getText()).replace("'", "''") + "' LIMIT 1000", 1000);
                // A row is kept only if its issue id matches a known edition with a page store and
                // that store holds an article under the row's id; rows failing any step are
                // dropped silently. An article_id that is not a valid UUID makes UUID.fromString
                // throw out of call().
                List result1 = new ArrayList();
                Iterator rowIterator = rows.iterator();
                while (rowIterator.hasNext()) {
                    HashMap<String, String> row = (HashMap<String, String>) rowIterator.next();
                    String articleId = row.get("article_id");
                    String issueId = row.get("issue_id");
                    Edition edition = AppContainer.get().getEditions().find(issueId);
                    if (edition != null) {
                        // The page store is created lazily and cached on the edition, so later
                        // rows from the same issue reuse it.
                        if (edition.pageStore == null) {
                            edition.pageStore = PageStore.forEdition(edition);
                        }

                        PageStore newsstandIssue = edition.pageStore;
                        if (newsstandIssue != null) {
                            UUID uuid = UUID.fromString(articleId);
                            Article article;
                            if (uuid == null) {
                                article = null;
                            } else {
                                article = newsstandIssue.articles.get(String.valueOf(uuid));
                            }
                            if (article != null) {
                                result1.add(article);
                            }
                        }
                    }
                }

                // Builds the display list: a single EmptyResultsBlock when nothing matched,
                // otherwise one card per article in row order followed by a footer, so three
                // matches give four items.
                List items = new ArrayList(result1.size());
                if (result1.isEmpty()) {
                    items.add(new EmptyResultsBlock());
                } else {
                    Iterator articleIterator = result1.iterator();

                    while (articleIterator.hasNext()) {
                        Article article = (Article) articleIterator.next();
                        items.add(new ArticleCardBlock(article));
                    }

                    items.add(new ResultsFooterBlock());

                }
                return items;
            }
        }
    }
}
