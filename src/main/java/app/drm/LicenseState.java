package app.drm;

/** The user's licence for a book as the books service reports it: none, a loan, or bought. */
public enum LicenseState {
    None,
    Borrowed,
    Purchased;

    /** The state for the service's licence type text; unknown or missing text is None. */
    public static LicenseState of(String type) {
        if (type != null) {
            for (LicenseState state : values()) {
                if (state.name().equalsIgnoreCase(type)) {
                    return state;
                }
            }
        }
        return None;
    }
}
