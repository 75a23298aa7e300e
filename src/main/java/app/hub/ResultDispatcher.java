/*
 * Function that handles a loaded resource of a PublicationViewModel's issue list and always
 * returns Unit. It acts only when the resource passes pp.d0_2.W, its list is non-empty and a
 * current issue is set. When the options ask to skip editions, it dispatches IssuesLoadedAction
 * with the list straight away. Otherwise it loads the issue's supplements and regional editions,
 * combines the two with PairZipper, and hands the outcome and the list to a callback built around
 * the view model.
 */
package app.hub;

import common.Resource;
import functions.PairZipper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.Newspaper;

import java.util.List;

public final class ResultDispatcher extends Lambda implements Function1 {
    public final PublicationViewModel viewModel;

    public ResultDispatcher(PublicationViewModel publicationViewModel) {
        super(1);
        this.viewModel = publicationViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Resource it = (Resource) o;
        if (pp.d0_2.W(it)) {
            PublicationViewModel publicationViewModel = this.viewModel;
            List list = (List) it.getData();
            // Missing or empty data ends here with no dispatch and no load.
            if (list != null && !list.isEmpty()) {
                app.reader.newspaper.IssueInfo newspaper = publicationViewModel.currentIssue.getValue();
                if (newspaper != null) {
                    PublicationViewModel.Options options = publicationViewModel.options;
                    // Null options count as not skipping editions, so the related loads run.
                    if (options != null ? options.skipEditions : false) {
                        publicationViewModel.dispatch(new IssuesLoadedAction(publicationViewModel, list));
                    } else {
                        publicationViewModel.disposables.c(co.v_2.J(
                                publicationViewModel.loadRelated(newspaper, PublicationViewModel.FilterKind.SUPPLEMENTS),
                                publicationViewModel.loadRelated(newspaper, PublicationViewModel.FilterKind.REGIONAL_EDITIONS),
                                PairZipper.INSTANCE)
                                .C(new com.braze.ui.inappmessage.f_2(publicationViewModel, list, 14)));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
