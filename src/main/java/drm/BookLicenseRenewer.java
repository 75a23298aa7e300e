package drm;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage;

/** Renewal of book licenses: a RenewResult pairs the new license with the server's message about it. */
public final class BookLicenseRenewer {
    private BookLicenseRenewer() {
    }

    public static final class RenewResult {
        public final License license;
        public final BookRenewLicenseMessage message;

        public RenewResult(License license, BookRenewLicenseMessage message) {
            this.license = license;
            this.message = message;
        }
    }
}
