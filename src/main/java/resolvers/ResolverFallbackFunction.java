package resolvers;

import android.net.Uri;

/**
 * The fallback of a country/publication deep link the server couldn't resolve: the link opens the
 * publications list, keeping the copied query parameters.
 */
public final class ResolverFallbackFunction implements fo.i_2<Throwable, Uri> {
    public final Uri.Builder builder;
    public final int kind;

    public ResolverFallbackFunction(Uri.Builder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Uri apply(Throwable error) {
        ju.a_2.a.d(error);
        return builder.path("publications").build();
    }
}
