// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers under its R8 name do_.a_2; hands on to RxAndroid.
package do_;

import co.u_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private static u_2 mainThread;

    private a_2() {
    }

    /** AndroidSchedulers.mainThread(). */
    public static synchronized u_2 a() {
        if (mainThread == null) {
            mainThread = new u_2(AndroidSchedulers.mainThread());
        }
        return mainThread;
    }
}
