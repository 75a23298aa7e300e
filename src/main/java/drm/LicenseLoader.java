package drm;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/**
 * The book licence answers of the books service: the response as read from JSON, and the result
 * handed on (the licence, or the error that stopped it).
 */
public final class LicenseLoader {
    private LicenseLoader() {
    }

    /** The JSON answer of a purchase or licence request: {"data": {"license": {...}}}. */
    public static final class LicenseResponse {
        public Data data;

        public static final class Data {
            public License license;
        }
    }

    /** A licence that was granted, or the error in its place (one of them is null). */
    public static final class LicenseResult {
        public final License license;
        public final Throwable error;

        public LicenseResult(License license, Throwable error) {
            this.license = license;
            this.error = error;
        }
    }
}
