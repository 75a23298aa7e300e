/*
 * Supplies the Context stored in holder.b through both getContext() and zza(). Each call casts
 * holder.b to Context and passes it to e9.a_2.J before returning it.
 */
package app.update;

import android.content.Context;

public final class ContextProvider implements com.google.android.play.core.appupdate.internal.zzaf {

    public final j2.i_2 holder;

    public ContextProvider(j2.i_2 holder) {
        this.holder = holder;
    }

    public final Context getContext() {
        Context context = (Context) this.holder.b;
        e9.a_2.J(context);
        return context;
    }

    @Override
    public final Object zza() {
        Context context = (Context) this.holder.b;
        e9.a_2.J(context);
        return context;
    }

}
