package app.download;

import android.sax.EndTextElementListener;

/** Activation answer: kind 1 is EnableTTS (listening allowed), kind 0 a url of the issue file. */
public final class FavoriteClickListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final int kind;

    public FavoriteClickListener(ItemDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        if (this.kind == 1) {
            this.owner.issue.radioSupported = "1".equals(text) || "true".equalsIgnoreCase(text);
        } else if (text != null && !text.trim().isEmpty()) {
            this.owner.issueJob.parts.add(text.trim());
        }
    }
}
