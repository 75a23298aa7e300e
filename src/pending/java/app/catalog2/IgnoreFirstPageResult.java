package app.catalog2;

/**
 * Callback for the reload in loadFirstPage; it ignores the state it receives.
 */
public final class IgnoreFirstPageResult extends pp.k_2 implements op.l_2 {
    public static final IgnoreFirstPageResult INSTANCE = new IgnoreFirstPageResult();

    public IgnoreFirstPageResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return cp.m_2.a;
    }
}
