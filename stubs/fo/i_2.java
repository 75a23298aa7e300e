// Stand-in for io.reactivex.functions.Function under its R8 name fo.i_2.
package fo;

public interface i_2<T,R> extends io.reactivex.functions.Function<T,R> {
}
