package m8;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Static helper that R8 moved here: the lifecycleScope of an owner. */
public final class d_2 {

    private d_2() {
    }

    /** owner.lifecycleScope, cancelled when the owner's lifecycle is destroyed. */
    public static LifecycleCoroutineScope p(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
