package account;

import app.hub.PublicationViewModel;

import io.reactivex.functions.Action;

/** Work run off the main thread before a screen goes on; kind says which. */
public final class RefreshAction implements Action {
    public final Object target;
    public final int kind;

    public RefreshAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // The publication screen: its catalog items and bundles are read again before the
                // cid is selected.
                ((PublicationViewModel) target).repository.refresh();
                return;
            default:
                throw new IllegalStateException("RefreshAction: unknown kind " + kind);
        }
    }
}
