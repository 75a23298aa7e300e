// Stand-in for the R8 name of Play app-update's remote task base
// (com.google.android.play.core.appupdate.internal.zzn; a = zza). The real zza() hands on to a().
package n8;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.internal.zzn;

public abstract class o_2 extends zzn {
    public o_2(TaskCompletionSource source) {
        super(source);
    }

    public abstract void a();

    @Override
    protected final void zza() {
        a();
    }
}
