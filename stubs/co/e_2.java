// Stand-in for io.reactivex.CompletableOnSubscribe under its R8 name co.e_2 (subscribe is named d, as R8 left it).
package co;

public interface e_2 {
    void d(c_2 emitter) throws Exception;
}
