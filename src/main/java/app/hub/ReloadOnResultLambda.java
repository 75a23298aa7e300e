/*
 * A one-argument Kotlin function bound to a PublicationsViewModel: each call ignores its argument,
 * calls reload on the target and returns Unit.
 */
package app.hub;

public final class ReloadOnResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PublicationsViewModel target;

    @Override
    public final Object invoke(Object it) {
        this.target.reload();
        return kotlin.Unit.INSTANCE;
    }

    public ReloadOnResultLambda(PublicationsViewModel target) {
        super(1);
        this.target = target;
    }
}
