// Stand-in for io.reactivex.functions.BiFunction under its R8 name fo.c_2 (method apply -> f renamed as R8 left it).
package fo;

public interface c_2<T1, T2, R> {
    R f(T1 t1, T2 t2) throws Exception;
}
