package app.download;

import android.sax.EndTextElementListener;

/** Activation answer: kind 1 is the Issue id, kind 0 a url of the word index. */
public final class EmptyClickListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final int kind;

    public EmptyClickListener(ItemDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        if (this.kind == 1) {
            this.owner.issue.activationIssue = text;
        } else if (text != null && !text.trim().isEmpty()) {
            this.owner.wordIndexJob.parts.add(text.trim());
        }
    }
}
