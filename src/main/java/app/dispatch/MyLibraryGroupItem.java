package app.dispatch;

import app.download.Edition;

/** A library entry as a screen shows it: the issue in the library, or null when it isn't there. */
public final class MyLibraryGroupItem {
    public final Edition item;

    public MyLibraryGroupItem(Edition item) {
        this.item = item;
    }
}
