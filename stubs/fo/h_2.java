// Stand-in for io.reactivex.functions.Function6 under its R8 name fo.h_2 (method apply -> c renamed as R8 left it).
package fo;

public interface h_2<T1, T2, T3, T4, T5, T6, R> {
    R c(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) throws Exception;
}
