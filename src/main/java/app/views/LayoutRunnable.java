package app.views;

import android.view.View;

import app.downloads.DownloadsModel;

/** Runs after the view's layout; kind 1 stores the view's laid out size in the downloads model. */
public final class LayoutRunnable implements Runnable {
    public final View view;
    public final DownloadsModel model;
    public final int kind;

    public LayoutRunnable(View view, DownloadsModel model, int kind) {
        this.view = view;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        model.setSize(view.getWidth(), view.getHeight());
    }
}
