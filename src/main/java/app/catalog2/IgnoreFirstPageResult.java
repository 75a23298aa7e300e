/*
 * A callback that ignores its argument and returns Unit; loadFirstPage passes it to loadIssues
 * when no caller needs the result.
 */
package app.catalog2;

public final class IgnoreFirstPageResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreFirstPageResult INSTANCE = new IgnoreFirstPageResult();

    public IgnoreFirstPageResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return kotlin.Unit.INSTANCE;
    }
}
