package com.evsanor.pressreader.android.createedition.item;

import library.MyLibraryViewModel;

/**
 * Consumes bus events for its owner; kind says which owner (R8 merged lambdas).
 * kind 24: MyLibraryViewModel on MyLibraryEvent - reloads the items with the last sizes.
 */
public final class ItemEventConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final int kind;

    public ItemEventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 24: {
                MyLibraryViewModel viewModel = (MyLibraryViewModel) owner;
                viewModel.loadItems(viewModel.thumbnailWidth, viewModel.containerWidth, viewModel.containerHeight);
                return;
            }
            default:
                throw new IllegalStateException("ItemEventConsumer: unknown kind " + kind);
        }
    }
}
