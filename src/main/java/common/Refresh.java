package common;

/** Refreshes of a screen's data. */
public final class Refresh {

    private Refresh() {
    }

    /** One refresh; a silent one reports no failure to the user. */
    public static class Request {
        public boolean silent;
    }
}
