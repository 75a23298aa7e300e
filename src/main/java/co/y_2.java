/*
 * Single-method callback that receives an emitter of T and may throw any checked exception.
 */
package co;

public interface y_2<T> {

    void l(w_2<T> emitter) throws Exception;
}
