package nc;

import android.sax.EndTextElementListener;

import java.util.List;

import app.mirovik.MirovikInfo;

/**
 * Hands an element's text on: kind 1 is the sponsor name of get-mirovik-info, kind 5 adds a url
 * to a list (get-thumbnail-urls).
 */
public final class GenericEndTextListener implements EndTextElementListener {
    public final Object target;
    public final int kind;

    public GenericEndTextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        switch (this.kind) {
            case 1:
                ((MirovikInfo) this.target).sponsorName = text;
                return;
            default:
                if (text != null && !text.trim().isEmpty()) {
                    ((List) this.target).add(text.trim());
                }
        }
    }
}
