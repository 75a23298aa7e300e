package app.download;

import android.sax.EndTextElementListener;

/** Activation answer: kind 0 is IsRightToLeft of the document, kind 1 the StatusCode of the answer. */
public final class ElementTextListener implements EndTextElementListener {
    public final ItemDownloader owner;
    public final int kind;

    public ElementTextListener(ItemDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        if (this.kind == 0) {
            this.owner.issue.rightToLeft = "1".equals(text) || "true".equalsIgnoreCase(text);
        } else {
            try {
                this.owner.issue.activationStatus = text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                this.owner.issue.activationStatus = -1;
            }
        }
    }
}
