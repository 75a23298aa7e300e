// Stand-in for io.reactivex.functions.Consumer under its R8 name fo.e_2.
package fo;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
