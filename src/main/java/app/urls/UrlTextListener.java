package app.urls;

import android.sax.EndTextElementListener;

import app.download.ItemDownloader;

/** Kind 2 (activation answer): a url of the smart layout of the issue. */
public final class UrlTextListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final int kind;

    public UrlTextListener(ItemDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        if (text != null && !text.trim().isEmpty()) {
            this.owner.smartLayoutJob.parts.add(text.trim());
        }
    }
}
