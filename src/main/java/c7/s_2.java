package c7;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import io.reactivex.disposables.Disposable;

/** Static helpers that R8 merged into one class: adding a subscription and posting a fragment result. */
public final class s_2 {

    private s_2() {
    }

    /** disposables += disposable: the group disposes it with the others. */
    public static void Q(eo.a_2 disposables, Disposable disposable) {
        disposables.c(disposable);
    }

    /** Fragment.setFragmentResult(key, result): hands result to the listener set for key on the parent manager. */
    public static void V(Fragment fragment, String key, Bundle result) {
        FragmentKt.setFragmentResult(fragment, key, result);
    }
}
