package paging;

import app.auth2.ArticleInfo;
import app.hub.PublicationViewModel;

import io.reactivex.functions.Consumer;

/** Goes on once a load delivered; kind says which load. */
public final class LoadAction implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public LoadAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 1: {
                // The subscription status of the publication screen's service: it becomes the
                // order's status and the subscribe state follows.
                PublicationViewModel viewModel = (PublicationViewModel) target;
                if (value instanceof ArticleInfo && viewModel.edition != null) {
                    viewModel.edition.serviceInfo = (ArticleInfo) value;
                }
                viewModel.updateSubscribeState();
                return;
            }
            case 2: {
                // Catalog items and bundles were both read again: the waiting action runs once.
                kotlin.jvm.internal.Ref.ObjectRef ref = (kotlin.jvm.internal.Ref.ObjectRef) target;
                kotlin.jvm.functions.Function0<kotlin.Unit> action = (kotlin.jvm.functions.Function0<kotlin.Unit>) ref.element;
                if (action != null) {
                    ref.element = null;
                    action.invoke();
                }
                return;
            }
            default:
                throw new IllegalStateException("LoadAction: unknown kind " + kind);
        }
    }
}
