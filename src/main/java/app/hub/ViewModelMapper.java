package app.hub;

import io.reactivex.disposables.Disposable;

/**
 * Runs when a load of the publications view model starts; kind says which load. Kind 1: a banner
 * image load of banner id (SectionsCallback.loadImage) - it replaces a load of the same banner
 * still running, so a row bound again does not load its image twice.
 */
public final class ViewModelMapper implements fo.e_2<Disposable> {
    public final PublicationsViewModel viewModel;
    public final String id;
    public final int kind;

    public ViewModelMapper(PublicationsViewModel viewModel, String id, int kind) {
        this.viewModel = viewModel;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        Disposable previous;
        synchronized (viewModel.imageLoads) {
            previous = viewModel.imageLoads.put(id, disposable);
        }
        if (previous != null && previous != disposable) {
            previous.dispose();
        }
    }
}
