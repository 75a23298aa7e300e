package app.dispatch2;

import app.dialogs.CollectionEditDialog;
import bus.EventBus;
import events.BookmarksChanged;
import io.reactivex.functions.Action;

/** Kind 8: the article was saved into its collections; others are told and the dialog closes. */
public final class BuildResultConsumer implements Action {
    public final Object target;
    public final int kind;

    public BuildResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                CollectionEditDialog dialog = (CollectionEditDialog) target;
                dialog.dismissProgress();
                String articleId = dialog.controller != null && dialog.controller.article != null
                        ? dialog.controller.article.getArticleId() : null;
                EventBus.instance.post(new BookmarksChanged(articleId));
                dialog.dismissDialog();
                break;
            }
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
