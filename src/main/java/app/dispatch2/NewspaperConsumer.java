package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Results handed to the page viewer on the main thread, by kind. Kind 2 takes the page list read
 * again: when it holds a different number of pages, the navigator and the slider take them.
 */
public final class NewspaperConsumer implements Consumer<Object> {
    public final NewspaperView view;
    public final int kind;

    public NewspaperConsumer(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 2:
            default: {
                if (view.isFinishing() || view.pageNavigator == null) {
                    return;
                }
                List<?> pages = (List<?>) result;
                if (pages.size() != view.pageNavigator.pages.size()) {
                    view.pageNavigator.setEdition(view.edition);
                    view.updateNavigation();
                }
            }
        }
    }
}
