package app.download;

import android.sax.EndTextElementListener;

/** Activation answer: the LayoutVersion of the issue. */
public final class LayoutVersionListener implements EndTextElementListener {
    public final ItemDownloader owner;

    public LayoutVersionListener(ItemDownloader owner) {
        this.owner = owner;
    }

    @Override
    public final void end(String text) {
        try {
            this.owner.issue.layoutVersion = text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            ju.a_2.a(e);
        }
    }
}
