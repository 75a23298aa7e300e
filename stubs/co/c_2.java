// Stand-in for io.reactivex.CompletableEmitter under its R8 name co.c_2.
package co;

public interface c_2 extends io.reactivex.CompletableEmitter {
}
