package app.dispatch;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

import app.library.MyLibraryBookItem;

/** A book of the library with the licence it may be read under. */
public final class BookLicensing {
    private BookLicensing() {
    }

    /** A licence with the message the server gave with it (why it is limited, for example). */
    public static final class LicenseWithMessage {
        public final License license;
        public final String message;

        public LicenseWithMessage(License license, String message) {
            this.license = license;
            this.message = message;
        }
    }

    /** A library book and its licence. */
    public static final class LicensedBook {
        public final MyLibraryBookItem item;
        public final LicenseWithMessage license;

        public LicensedBook(MyLibraryBookItem item, LicenseWithMessage license) {
            this.item = item;
            this.license = license;
        }
    }
}
