// Stand-in for io.reactivex.internal.operators.completable.CompletableEmpty under its R8 name ko.e_2; hands on to RxJava.
package ko;

public final class e_2 {
    /** CompletableEmpty.INSTANCE. */
    public static final co.b_2 b = co.b_2.of(io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE);

    private e_2() {
    }
}
