package listeners;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import app.api.HostResolver;

/**
 * SAX end-text listener of the dq-discovery "host" element (kind 4): the delivery host the server
 * names becomes the resolver's proxy host. An empty value leaves the current host in place.
 */
public final class ElementListener implements EndTextElementListener {
    public final HostResolver resolver;
    public final int kind;

    public ElementListener(HostResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.resolver.proxyHost = text.trim();
            app.api.ApiRequest.host.host = this.resolver.proxyHost;
        }
    }
}
