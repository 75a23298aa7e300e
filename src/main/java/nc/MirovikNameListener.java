package nc;

import android.sax.EndTextElementListener;

import app.mirovik.MirovikInfo;

/** Kind 1: the mirovik name of get-mirovik-info. */
public final class MirovikNameListener implements EndTextElementListener {
    public final MirovikInfo info;
    public final int kind;

    public MirovikNameListener(MirovikInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        this.info.mirovikName = text;
    }
}
