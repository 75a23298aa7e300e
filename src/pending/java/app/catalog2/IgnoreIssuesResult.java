package app.catalog2;

/**
 * Callback for loadAllIssues that discards the load result.
 */
public final class IgnoreIssuesResult extends pp.k_2 implements op.l_2 {
    public static final IgnoreIssuesResult INSTANCE = new IgnoreIssuesResult();

    public IgnoreIssuesResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return cp.m_2.a;
    }
}
