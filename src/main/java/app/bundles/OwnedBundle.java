package app.bundles;

import java.util.Date;

import model.UserBundle;

/** A bundle the account holds (from get-active-user-bundles), keyed by its numeric bundle id. */
public final class OwnedBundle {
    public final int bundleId;
    public final String name;
    public final Date finishDate;

    public OwnedBundle(UserBundle userBundle) {
        this.bundleId = parseId(userBundle.bundleId);
        this.name = userBundle.name;
        this.finishDate = userBundle.finishDate;
    }

    /** Ids the server sends are numbers; anything else gets -1, which matches no bundle. */
    private static int parseId(String id) {
        if (id == null) {
            return -1;
        }
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
