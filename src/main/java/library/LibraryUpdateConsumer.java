/*
 * One consumer class serves two MyLibraryViewModel streams, and index picks the behaviour. Index 0
 * applies an item selection event to the selected set. Any other index takes a freshly loaded
 * list, turns selection mode off and publishes the list.
 */
package library;

import app.events.ItemSelectionEvent;

import java.util.List;

public final class LibraryUpdateConsumer implements fo.e_2 {
    public final int index;
    public final MyLibraryViewModel viewModel;

    public LibraryUpdateConsumer(MyLibraryViewModel myLibraryViewModel, int i) {
        this.index = i;
        this.viewModel = myLibraryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0: {
                MyLibraryViewModel myLibraryViewModel = this.viewModel;
                ItemSelectionEvent event = (ItemSelectionEvent) obj;
                // A selected event adds the edition and any other event removes it. The
                // LinkedHashSet ignores a duplicate add and the removal of an absent item.
                if (event.selected) {
                    myLibraryViewModel.selectedItems.add(event.item);
                } else {
                    myLibraryViewModel.selectedItems.remove(event.item);
                }
                myLibraryViewModel.selectedItemsSubject.c(myLibraryViewModel.selectedItems);
                return;
            }
            default: {
                MyLibraryViewModel myLibraryViewModel = this.viewModel;
                List list = (List) obj;
                myLibraryViewModel.selectionMode = false;
                myLibraryViewModel.selectionModeSubject.c(Boolean.FALSE);
                myLibraryViewModel.itemsSubject.c(list);
                return;
            }
        }
    }
}
