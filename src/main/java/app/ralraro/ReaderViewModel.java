package app.ralraro;

import androidx.lifecycle.MutableLiveData;

/**
 * The read-aloud state of a text view: the block picked as the start (selectedBlock) and the
 * requests to read (readFrom: the anchor id to start at, "" for the whole article).
 */
public final class ReaderViewModel {
    public static final int MENU_READ_FROM_HERE = 0;
    public static final int MENU_READ_ALL = 1;

    public final MutableLiveData<String> selectedBlock = new MutableLiveData<>();
    public final MutableLiveData<String> readFrom = new MutableLiveData<>();

    public void selectBlock(String anchorId) {
        selectedBlock.setValue(anchorId);
    }

    /** A reader menu item was picked (MENU_READ_FROM_HERE or MENU_READ_ALL). */
    public void onMenuItemSelected(int position) {
        String selected = selectedBlock.getValue();
        if (position == MENU_READ_FROM_HERE && selected != null) {
            readFrom.setValue(selected);
        } else {
            readFrom.setValue("");
        }
    }
}
