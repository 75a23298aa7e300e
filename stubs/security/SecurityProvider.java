// Stand-in for the TLS security-provider install step under the alias security.SecurityProvider:
// hands on to Google Play services' ProviderInstaller (play-services-base), which updates the
// platform security provider or throws when Play services can't do it.
package security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class SecurityProvider {
    private SecurityProvider() {
    }

    public static void install(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        ProviderInstaller.installIfNeeded(context);
    }
}
