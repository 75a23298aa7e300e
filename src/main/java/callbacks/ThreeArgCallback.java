package callbacks;

import app.dialogs.CollectionsDialog;

/** A collections-dialog listener carrying the three values its handler needs. */
public final class ThreeArgCallback implements CollectionsDialog.Listener {
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeArgCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
