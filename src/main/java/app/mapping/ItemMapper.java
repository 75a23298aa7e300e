package app.mapping;

import java.util.ArrayList;
import java.util.List;

import app.download.Edition;
import library.MyLibraryViewModel;

/**
 * Maps a freshly read item list for its owner; kind says which owner (R8 merged lambdas).
 * kind 4: MyLibraryViewModel - the list becomes the view model's items, selected items that are
 * gone are dropped, the count is published and the list is passed on.
 */
public final class ItemMapper implements fo.i_2<Object, Object> {
    public final Object owner;
    public final int kind;

    public ItemMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        switch (kind) {
            case 4: {
                MyLibraryViewModel viewModel = (MyLibraryViewModel) owner;
                List<Edition> editions = value == null ? new ArrayList<>() : new ArrayList<>((List<Edition>) value);
                synchronized (viewModel.items) {
                    viewModel.items.clear();
                    viewModel.items.addAll(editions);
                    viewModel.selectedItems.retainAll(editions);
                }
                viewModel.countSubject.c(Integer.valueOf(editions.size()));
                return editions;
            }
            default:
                throw new IllegalStateException("ItemMapper: unknown kind " + kind);
        }
    }
}
