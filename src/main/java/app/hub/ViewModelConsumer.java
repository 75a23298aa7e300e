package app.hub;

import android.graphics.Bitmap;

/**
 * Takes the result of a load of the publications view model; kind says which load. Kind 1: the
 * banner image loaded from url (SectionsCallback.loadImage) is kept in bannerImages under url.
 */
public final class ViewModelConsumer implements fo.e_2<Object> {
    public final PublicationsViewModel viewModel;
    public final String url;
    public final int kind;

    public ViewModelConsumer(PublicationsViewModel viewModel, String url, int kind) {
        this.viewModel = viewModel;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        viewModel.bannerImages.put(url, (Bitmap) value);
    }
}
