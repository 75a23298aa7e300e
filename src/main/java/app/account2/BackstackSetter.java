/*
 * A single shared Kotlin function of one argument (arity 1). Its invoke casts the argument to
 * FragmentTransaction and returns Unit.INSTANCE.
 */
package app.account2;

import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pp.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackstackSetter extends Lambda implements Function1 {
    public static final BackstackSetter instance = new BackstackSetter();

    public BackstackSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.f((FragmentTransaction) o, "$this$setBackstack");
        return Unit.INSTANCE;
    }
}
