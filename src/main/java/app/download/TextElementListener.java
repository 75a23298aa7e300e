package app.download;

import android.sax.EndTextElementListener;

/** Activation answer: kind 0 is the Certificate (licence) of the issue, kind 1 a cover url by height. */
public final class TextElementListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final int kind;

    public TextElementListener(ItemDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        if (this.kind == 0) {
            this.owner.issue.certificate = text;
        } else if (text != null && !text.trim().isEmpty()) {
            this.owner.issue.thumbnailUrls.add(text.trim());
            this.owner.thumbnailJob.parts.add(text.trim());
        }
    }
}
