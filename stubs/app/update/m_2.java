// Stand-in for the R8 name of Play app-update's update-service client (com.google.android.play.core.appupdate.zzr,
// package-private in 2.1.0). a = the connection to the Play Store's update service (null when that service
// isn't available: then every request fails with c(), as in the library), b = the app's package name,
// e = the library's logger (internal.zzm; c = zzc, d = zzd), f = the storage probe; b() = the client-info bundle sent with each call.
package app.update;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.internal.zzi;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.Map;

import n8.w_2;

public final class m_2 {
    public static final Log e = new Log(new zzm("AppUpdateService"));
    public w_2 a;
    public final String b;
    public final n_2 f;

    public m_2(Context context, w_2 connection) {
        this.a = connection;
        this.b = context.getPackageName();
        this.f = new n_2(context);
    }

    public static Bundle b() {
        Bundle bundle = new Bundle();
        Bundle versions = new Bundle();
        Map<String, Integer> codes = zzi.zza("app_update");
        Integer java = codes.get("java");
        if (java != null) {
            versions.putInt("playcore_version_code", java);
        }
        if (codes.containsKey("native")) {
            versions.putInt("playcore_native_version", codes.get("native"));
        }
        if (codes.containsKey("unity")) {
            versions.putInt("playcore_unity_version", codes.get("unity"));
        }
        bundle.putAll(versions);
        bundle.putInt("playcore.version.code", 11004);
        return bundle;
    }

    public static <T> Task<T> c() {
        e.logger.zzb("onError(%d)", InstallErrorCode.ERROR_API_NOT_AVAILABLE);
        return Tasks.forException(new InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE));
    }

    public static final class Log {
        public final zzm logger;

        Log(zzm logger) {
            this.logger = logger;
        }

        public void c(Throwable thrown, String format, Object... args) {
            logger.zzc(thrown, format, args);
        }

        public void d(String format, Object... args) {
            logger.zzd(format, args);
        }
    }
}
