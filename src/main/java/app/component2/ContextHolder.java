/*
 * Wraps one non-null Android Context so that it can be passed around as a single object.
 */
package app.component2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = (context);
    }
}
