package com.evsanor.pressreader.android.oem.fragment.kym;

import advertising.AdvertisementFramework;

/** Sets the injected members of a KyMWebViewerLayout (the shape Dagger gives member injectors). */
public final class KyMWebViewerLayout_MembersInjector {

    private KyMWebViewerLayout_MembersInjector() {
    }

    public static void injectAdvertisementFramework(KyMWebViewerLayout instance, AdvertisementFramework framework) {
        instance.setAdvertisementFramework(framework);
    }
}
