package app.common;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.google.gson.JsonElement;

import app.books.LicenseSource;

/** Reads the licence service's answer into a License (see LicenseSource.parseLicense). */
public final class LicenseMapper implements fo.i_2<Object, License> {
    public static final LicenseMapper INSTANCE = new LicenseMapper();

    /** Parsing needs no service, so the source is made without one. */
    private final LicenseSource parser = new LicenseSource(null);

    private LicenseMapper() {
    }

    @Override
    public License apply(Object json) {
        return parser.parseLicense((JsonElement) json);
    }
}
