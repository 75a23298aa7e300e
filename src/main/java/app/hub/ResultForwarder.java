/*
 * Function that passes each resource it receives to the PublicationViewModel's handleResult and
 * returns Unit, so the view model's result handling can be used where a Kotlin one-argument
 * function is expected.
 */
package app.hub;

import common.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultForwarder extends Lambda implements Function1 {
    public final PublicationViewModel viewModel;

    public ResultForwarder(PublicationViewModel publicationViewModel) {
        super(1);
        this.viewModel = publicationViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Resource it = (Resource) o;
        this.viewModel.handleResult(it);
        return Unit.INSTANCE;
    }
}
