package com.evsanor.pressreader.android.core.catalog.bundles;

/** The bundle that gives access to a newspaper, as offered on its payment screen. */
public class NewspaperBundleInfo {
    public final String cid;
    public final Bundle bundle;

    public NewspaperBundleInfo(String cid, Bundle bundle) {
        this.cid = cid;
        this.bundle = bundle;
    }
}
