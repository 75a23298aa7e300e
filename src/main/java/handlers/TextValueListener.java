package handlers;

import android.sax.EndTextElementListener;

import app.api.ServiceInfoResult;

/** Stores the text of an element in a result. Kind 3 is the service name of get-service-info. */
public final class TextValueListener implements EndTextElementListener {
    public final Object target;
    public final int kind;

    public TextValueListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        if (this.kind == 3) {
            ((ServiceInfoResult) this.target).serviceName = text;
        }
    }
}
