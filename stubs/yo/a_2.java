// Stand-in for io.reactivex.schedulers.Schedulers under its R8 name yo.a_2; hands on to RxJava's schedulers.
package yo;

import co.u_2;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    /** Schedulers.computation(). */
    public static final u_2 b = new u_2(Schedulers.computation());
    /** Schedulers.io(). */
    public static final u_2 c = new u_2(Schedulers.io());

    private a_2() {
    }
}
