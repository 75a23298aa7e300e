// Stand-in for io.reactivex.functions.Action under its R8 name fo.a_2.
package fo;

public interface a_2 extends io.reactivex.functions.Action {
}
