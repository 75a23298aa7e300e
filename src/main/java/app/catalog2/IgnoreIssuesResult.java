/*
 * A callback that ignores its argument and returns Unit; loadAllIssues passes it to loadIssues.
 */
package app.catalog2;

public final class IgnoreIssuesResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreIssuesResult INSTANCE = new IgnoreIssuesResult();

    public IgnoreIssuesResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return kotlin.Unit.INSTANCE;
    }
}
