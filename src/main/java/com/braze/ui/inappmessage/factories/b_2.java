package com.braze.ui.inappmessage.factories;

import android.view.View;

import app.dialogs.CollectionEditDialog;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.HashSet;

/**
 * Click listener. Kind 23 is the deletion view of the bookmark dialog in edit mode: the bookmark
 * leaves every collection.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CollectionEditDialog dialog = (CollectionEditDialog) this.target;
                // Saving an empty selection removes the bookmark, as the red Delete state of the
                // done button does.
                dialog.buildCollections(new HashSet<Collection>());
                return;
            }
        }
    }
}
