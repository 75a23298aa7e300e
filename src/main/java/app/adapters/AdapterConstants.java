package app.adapters;

/** View types shared by the app's list adapters. */
public final class AdapterConstants {
    /** A plain item row. */
    public static final int ITEM_VIEW_TYPE = 0;

    private AdapterConstants() {
    }
}
