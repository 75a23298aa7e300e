/*
 * A zero-argument Kotlin callback for PublicationViewModel. When invoked, it sets the view model's
 * issuesInitialized flag and hands issuesState a LoadStateSuccess that wraps the issue list
 * captured at construction, with false as its second argument.
 */
package app.hub;

import app.auth2.LoadState;
import java.util.List;
import app.reader.newspaper.IssueInfo;

public final class IssuesLoadedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PublicationViewModel viewModel;
    public final List<IssueInfo> issues;

    @Override
    public final Object invoke() {
        this.viewModel.issuesInitialized.set(true);
        this.viewModel.issuesState.l(new LoadState.LoadStateSuccess<>(this.issues, false));
        return kotlin.Unit.INSTANCE;
    }

    public IssuesLoadedAction(PublicationViewModel viewModel, List<? extends IssueInfo> issues) {
        // The 0 passed to the Lambda base is the arity, matching the no-argument invoke.
        super(0);
        this.viewModel = viewModel;
        this.issues = (List<IssueInfo>) issues;
    }
}
