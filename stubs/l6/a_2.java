// Stand-in for the R8 name of com.google.android.gms.common.util.Clock (i = currentTimeMillis).
package l6;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public interface a_2 extends Clock {
    long i();

    @Override
    default long currentTimeMillis() {
        return i();
    }

    @Override
    default long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    default long nanoTime() {
        return System.nanoTime();
    }
}
