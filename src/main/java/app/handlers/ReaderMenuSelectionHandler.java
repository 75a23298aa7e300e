package app.handlers;

import app.popup.DropdownPopup;
import app.ralraro.ReaderViewModel;

/** Hands a picked read-aloud menu item to the reader. */
public final class ReaderMenuSelectionHandler implements DropdownPopup.OnItemSelected {
    public final ReaderViewModel reader;

    public ReaderMenuSelectionHandler(ReaderViewModel reader) {
        this.reader = reader;
    }

    @Override
    public void onItemSelected(int itemId) {
        reader.onMenuItemSelected(itemId);
    }
}
