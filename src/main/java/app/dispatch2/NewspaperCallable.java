package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

import java.util.concurrent.Callable;

/**
 * Background work of the page viewer, by kind. Kind 0 reads the open issue's page list again
 * (the download may have stored more pages since the viewer opened).
 */
public final class NewspaperCallable implements Callable<Object> {
    public final NewspaperView view;
    public final int kind;

    public NewspaperCallable(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0:
            default:
                return view.controller.load().loadPages();
        }
    }
}
