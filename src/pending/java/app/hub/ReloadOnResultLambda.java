package app.hub;

/**
 * Calls target.reload() on every invocation; the argument is ignored.
 */
public final class ReloadOnResultLambda extends pp.k_2 implements op.l_2 {
    public final PublicationsViewModel target;

    @Override
    public final Object invoke(Object it) {
        this.target.reload();
        return cp.m_2.a;
    }

    public ReloadOnResultLambda(PublicationsViewModel target) {
        super(1);
        this.target = target;
    }
}
