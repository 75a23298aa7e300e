package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

import io.reactivex.functions.Consumer;

/**
 * Side results for the page viewer, by kind. Kind 1 takes whether the radio can be
 * played and shows it in the toolbar.
 */
public final class NewspaperResultHandler implements Consumer<Object> {
    public final NewspaperView view;
    public final int kind;

    public NewspaperResultHandler(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 1:
            default:
                view.toolbarController.getState().radioAvailable = Boolean.TRUE.equals(result);
                view.toolbarController.refresh();
        }
    }
}
