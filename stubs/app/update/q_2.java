// Stand-in for the R8 name of Play app-update's component interface
// (com.google.android.play.core.appupdate.zza, whose zza() gives the AppUpdateManager).
package app.update;

public interface q_2 extends com.google.android.play.core.appupdate.zza {
}
