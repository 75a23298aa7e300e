/*
 * A zero-argument Kotlin callback with the same effect as IssuesLoadedAction. When invoked, it
 * marks the view model's issues as initialized and hands issuesState a LoadStateSuccess wrapping
 * the captured issue list, with false as its second argument.
 */
package app.hub;

import app.auth2.LoadState;
import java.util.List;
import app.reader.newspaper.IssueInfo;

public final class IssuesSuccessAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PublicationViewModel viewModel;
    public final List<IssueInfo> issues;

    @Override
    public final Object invoke() {
        this.viewModel.issuesInitialized.set(true);
        this.viewModel.issuesState.l(new LoadState.LoadStateSuccess<>(this.issues, false));
        return kotlin.Unit.INSTANCE;
    }

    public IssuesSuccessAction(PublicationViewModel viewModel, List<? extends IssueInfo> issues) {
        // The 0 passed to the Lambda base is the arity of invoke.
        super(0);
        this.viewModel = viewModel;
        this.issues = (List<IssueInfo>) issues;
    }
}
