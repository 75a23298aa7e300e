/*
 * Produces one of two objects depending on mark. With 0 it asks the wrapped provider for its value
 * and returns it as an AppUpdateManagerImpl. With any other mark it expects the wrapped provider
 * to be a ContextProvider and builds a new n_2 from its context on each call.
 */
package app.update;

import android.content.Context;

import app.update.n_2;

public final class ServiceFactory implements com.google.android.play.core.appupdate.internal.zzaf {

    public final com.google.android.play.core.appupdate.internal.zzaf banner;
    public final int mark;

    public ServiceFactory(com.google.android.play.core.appupdate.internal.zzaf provider, int mark) {
        this.mark = mark;
        this.banner = provider;
    }

    @Override
    public final Object zza() {
        switch (this.mark) {
            case 0:
                AppUpdateManagerImpl appUpdateManagerImpl = (AppUpdateManagerImpl) this.banner.zza();
                e9.a_2.J(appUpdateManagerImpl);
                return appUpdateManagerImpl;
            default:
                // A non-zero mark paired with any other provider type fails here with
                // ClassCastException.
                ContextProvider contextProvider = (ContextProvider) this.banner;
                Context context = contextProvider.getContext();
                return new n_2(context);
        }
    }
}
