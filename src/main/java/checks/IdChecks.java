package checks;

/** Checks of ids passed between screens. */
public final class IdChecks {
    private IdChecks() {
    }

    /** An id names something when it is present and not blank. */
    public static boolean isValid(String id) {
        return id != null && !id.trim().isEmpty();
    }
}
