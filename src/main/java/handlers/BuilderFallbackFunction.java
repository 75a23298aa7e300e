package handlers;

import android.net.Uri;

/**
 * The fallback of a deep link whose server lookup failed: the route built so far (its path and the
 * copied query parameters) is opened as it is.
 */
public final class BuilderFallbackFunction implements fo.i_2<Throwable, Uri> {
    public final Uri.Builder builder;
    public final int kind;

    public BuilderFallbackFunction(Uri.Builder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Uri apply(Throwable error) {
        ju.a_2.a.d(error);
        return builder.build();
    }
}
