// Stand-in for io.reactivex.disposables.Disposable under its R8 name eo.b_2.
package eo;

public interface b_2 extends io.reactivex.disposables.Disposable {
}
