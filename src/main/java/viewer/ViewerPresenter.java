package viewer;

import com.evsanor.pressreader.android.publications.model.Document;

import java.util.concurrent.Callable;

/**
 * Shows a document in the viewer: loads it from its source off the main thread and hands it to the
 * view model; reload() loads it again (a newer load replaces one still running).
 */
public final class ViewerPresenter {
    public final DocumentViewModel viewModel;
    public final Callable<Document> source;
    private final eo.a_2 disposables = new eo.a_2();

    public ViewerPresenter(DocumentViewModel viewModel, Callable<Document> source) {
        this.viewModel = viewModel;
        this.source = source;
    }

    public void reload() {
        disposables.d();
        disposables.c(co.v_2.r(source).F(yo.a_2.c).u(do_.a_2.a())
                .D(document -> viewModel.dispatch(new DocumentViewModel.Action.Loaded(document)), ju.a_2::a));
    }
}
