package actions;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.BiConsumer;
import menu.ArticleMenuData;

/**
 * Fills in the service and issue of an article menu's data once the service is found. The kind
 * is the slot of the callback that asked for it (5 for the article menu presenter).
 */
public final class ActionHandler implements BiConsumer<Service, String> {
    public final ArticleMenuData data;
    public final int kind;

    public ActionHandler(ArticleMenuData data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void accept(Service service, String issueId) {
        data.service = service;
        data.issueId = issueId;
    }
}
