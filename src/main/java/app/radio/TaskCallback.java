package app.radio;

import java.util.List;

import app.dialogs.CollectionsDialog;
import app.dialogs.UserCollectionFilter;
import io.reactivex.functions.Consumer;

/** Kind 10: the collections dialog reloaded its list; the visible collections are shown again. */
public final class TaskCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 10: {
                CollectionsDialog dialog = (CollectionsDialog) target;
                List list = (List) value;
                dialog.bookmarkList.setAdapter(new UserCollectionFilter(dialog, dialog.filterVisible(list)));
                dialog.showContent();
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
