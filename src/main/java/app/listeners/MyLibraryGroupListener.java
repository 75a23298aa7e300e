package app.listeners;

import app.dispatch.MyLibraryGroupItem;

/** A screen that shows a library entry and is told when its download state changes. */
public interface MyLibraryGroupListener {
    void onChanged();

    MyLibraryGroupItem getMyLibraryGroupItem();
}
