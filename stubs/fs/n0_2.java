// Stand-in for kotlinx.coroutines.Dispatchers under its R8 name (fs.n0_2): a = Default, c = IO.
package fs;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class n0_2 {
    /** Dispatchers.Default */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    /** Dispatchers.IO */
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private n0_2() {
    }
}
