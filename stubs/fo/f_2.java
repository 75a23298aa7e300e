// Stand-in for io.reactivex.functions.Function3 under its R8 name fo.f_2 (method apply -> k renamed as R8 left it).
package fo;

public interface f_2<T1, T2, T3, R> {
    R k(T1 t1, T2 t2, T3 t3) throws Exception;
}
