// Stand-in for io.reactivex.SingleEmitter under its R8 name co.w_2.
package co;

public interface w_2<T> extends io.reactivex.SingleEmitter<T> {
}
