package app.books;

import android.content.Context;

import util.Density;

/** Sizes for the page previews an article view shows: the width of a preview on this screen. */
public final class PageViewHelper {
    public final Context context;

    public PageViewHelper(Context context) {
        this.context = context;
    }

    /** A third of the screen's shorter side on phones, a fifth on large screens. */
    public int previewWidth() {
        android.graphics.Point size = Density.getScreenSize(context);
        int side = Math.min(size.x, size.y);
        return Density.isLargeScreen() ? side / 5 : side / 3;
    }
}
