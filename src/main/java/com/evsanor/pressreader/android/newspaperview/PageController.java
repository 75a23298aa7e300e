package com.evsanor.pressreader.android.newspaperview;

import android.graphics.Bitmap;
import android.util.SparseArray;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The page viewer's page state: the current page, the page images rendered so far (kept only for
 * the pages near the current one) and the loads still running.
 */
public final class PageController {
    /** Pages farther than this from the current page lose their rendered image. */
    public static final int KEEP_DISTANCE = 2;

    public int currentPage;
    public final SparseArray<Bitmap> renderedPages = new SparseArray<>();
    public final CompositeDisposable loads = new CompositeDisposable();
    public boolean released;
    /** The page list of the open issue, or null before an issue is opened. */
    public app.pagestore.PageStore store;

    public void setCurrentPage(int index) {
        currentPage = index;
        for (int i = renderedPages.size() - 1; i >= 0; i--) {
            if (Math.abs(renderedPages.keyAt(i) - index) > KEEP_DISTANCE) {
                renderedPages.removeAt(i);
            }
        }
    }

    /** Stops the loads in flight; the controller can load again afterwards. */
    public void stop() {
        loads.clear();
    }

    /** Drops the rendered page images. */
    public void clear() {
        renderedPages.clear();
    }

    public void reset() {
        currentPage = 0;
    }

    /** Frees everything; with recycle the page bitmaps are recycled too, so none may be drawn again. */
    public void release(boolean recycle) {
        if (recycle) {
            for (int i = 0; i < renderedPages.size(); i++) {
                Bitmap bitmap = renderedPages.valueAt(i);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        renderedPages.clear();
        loads.dispose();
        released = true;
    }

    /** Reads the open issue's pages (their count is the issue's) and hands its page store on (ActionConsumer kind 0 takes it). */
    public app.pagestore.PageStore load() throws java.io.IOException {
        store.issue.pageCount = store.loadPages().size();
        return store;
    }
    /** How the pages are laid out: 3 one page at a time, 5 two pages side by side. */
    public int pageMode = 3;

    public void setPageMode(int mode) {
        if (pageMode != mode) {
            pageMode = mode;
            renderedPages.clear();
        }
    }
    /** The open issue (publication and date), or null before an issue is opened. */
    public app.download.Edition.Issue getIssue() {
        return store == null ? null : store.issue.getIssue();
    }
}
