package listeners;

import android.sax.EndTextElementListener;

import app.auth2.BooleanFlag;
import endpoints.ApiEndpoints;

/**
 * Hands the text of an element to the object a start listener put into the shared holder. Kind 7
 * is a url of get-base-urls: it is added to the endpoint selected by the enclosing service
 * element (none selected: the url is skipped).
 */
public final class TextEndListener implements EndTextElementListener {
    public final BooleanFlag holder;
    public final int kind;

    public TextEndListener(BooleanFlag holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        Object target = this.holder.value;
        if (this.kind == 7 && target instanceof ApiEndpoints && text != null && !text.trim().isEmpty()) {
            ApiEndpoints endpoint = (ApiEndpoints) target;
            synchronized (endpoint.urls) {
                if (!endpoint.urls.contains(text.trim())) {
                    endpoint.urls.add(text.trim());
                }
            }
        }
    }
}
