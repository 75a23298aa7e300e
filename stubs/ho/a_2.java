// Stand-in for io.reactivex.internal.functions.Functions under its R8 name ho.a_2 (its nested helper classes under
// their R8 names too); hands on to RxJava's Functions.
package ho;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    /** Functions.EMPTY_RUNNABLE. */
    public static final j_2 b = new j_2();
    /** Functions.EMPTY_ACTION. */
    public static final h_2 c = new h_2();
    /** Functions.emptyConsumer(). */
    public static final i_2 d = new i_2();

    private a_2() {
    }

    /** Functions.Array3Func: a Function3 (fo.f_2) over an Object[] of three. */
    public static final class b_2<T1, T2, T3, R> implements Function<Object[], R> {
        public final Function<Object[], R> function;

        public b_2(final fo.f_2<T1, T2, T3, R> f) {
            this.function = Functions.toFunction(f::k);
        }

        @Override
        public R apply(Object[] array) throws Exception {
            return function.apply(array);
        }
    }

    /** Functions.Array4Func: a Function4 over an Object[] of four. */
    public static final class c_2<T1, T2, T3, T4, R> implements Function<Object[], R> {
        public final Function<Object[], R> function;

        public c_2(io.reactivex.functions.Function4<T1, T2, T3, T4, R> f) {
            this.function = Functions.toFunction(f);
        }

        @Override
        public R apply(Object[] array) throws Exception {
            return function.apply(array);
        }
    }

    /** Functions.EmptyAction. */
    public static final class h_2 implements Action {
        @Override
        public void run() throws Exception {
            Functions.EMPTY_ACTION.run();
        }
    }

    /** Functions.EmptyConsumer. */
    public static final class i_2 implements Consumer<Object> {
        @Override
        public void accept(Object value) throws Exception {
            Functions.emptyConsumer().accept(value);
        }
    }

    /** Functions.EmptyRunnable. */
    public static final class j_2 implements Runnable {
        @Override
        public void run() {
            Functions.EMPTY_RUNNABLE.run();
        }
    }
}
