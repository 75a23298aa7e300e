// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under its R8 name (ks.m_2): `a` is the loaded
// main dispatcher (Dispatchers.getMain()).
package ks;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class m_2 {
    /** MainDispatcherLoader.dispatcher */
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private m_2() {
    }
}
