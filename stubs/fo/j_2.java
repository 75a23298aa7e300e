// Stand-in for io.reactivex.functions.Predicate under its R8 name fo.j_2 (method test -> i renamed as R8 left it).
package fo;

public interface j_2<T> {
    boolean i(T t) throws Exception;
}
