// Stand-in for io.reactivex.functions.BiConsumer under its R8 name fo.b_2 (method accept -> o renamed as R8 left it).
package fo;

public interface b_2<T1, T2> {
    void o(T1 t1, T2 t2) throws Exception;
}
