package app.articles;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

/** Frees an image gallery's pages when its dialog goes away. */
public final class GalleryDismissListener implements DialogInterface.OnDismissListener {
    public final ArticleGallery gallery;
    public final int kind;

    public GalleryDismissListener(ArticleGallery gallery, int kind) {
        this.gallery = gallery;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping the adapter removes its pages and stops their image loads.
        gallery.setAdapter(null);
    }
}
