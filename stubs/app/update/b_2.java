// Stand-in for the R8 name of Play app-update's manager interface
// (com.google.android.play.core.appupdate.AppUpdateManager): a = registerListener, b = completeUpdate,
// c = getAppUpdateInfo, d = unregisterListener, e = startUpdateFlowForResult(info, type, activity, code).
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface b_2 {
    void a(InstallStateUpdatedListener listener);

    Task<Void> b();

    Task<a_2> c();

    void d(InstallStateUpdatedListener listener);

    boolean e(a_2 updateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
