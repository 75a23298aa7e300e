package com.evsanor.pressreader.android.newspaperview;

import android.view.View;

/** Loads the tiles of a zoomed page; a view showing the page redraws as each tile arrives. */
public final class PageTileLoader {
    /** A tile has arrived: the view draws again with it. */
    public void onTileLoaded(View view) {
        view.invalidate();
    }
}
