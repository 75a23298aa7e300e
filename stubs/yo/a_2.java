// Stand-in for io.reactivex.schedulers.Schedulers under its R8 name yo.a_2; hands on to RxJava's schedulers.
package yo;

import co.u_2;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    /** Schedulers.computation(), looked up on each use so that RxJavaPlugins' scheduler handlers apply as they do to it. */
    public static final u_2 b = new u_2(null) {
        @Override
        protected io.reactivex.Scheduler current() {
            return Schedulers.computation();
        }
    };
    /** Schedulers.io(), looked up on each use. */
    public static final u_2 c = new u_2(null) {
        @Override
        protected io.reactivex.Scheduler current() {
            return Schedulers.io();
        }
    };

    private a_2() {
    }
}
