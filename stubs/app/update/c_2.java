// Stand-in for the R8 name of Play app-update's com.google.android.play.core.appupdate.AppUpdateOptions:
// c(type) = AppUpdateOptions.defaultOptions(type); the real options are kept in `options`.
package app.update;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class c_2 {
    public final AppUpdateOptions options;

    public c_2(AppUpdateOptions options) {
        this.options = options;
    }

    public static c_2 c(int updateType) {
        return new c_2(AppUpdateOptions.defaultOptions(updateType));
    }
}
