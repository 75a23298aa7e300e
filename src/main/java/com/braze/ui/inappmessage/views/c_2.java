package com.braze.ui.inappmessage.views;

import android.view.View;

import app.dialogs.CollectionEditDialog;

/**
 * Click listener. Kind 23 is the back view of the bookmark dialog: from the create-label screen
 * it returns to the list, from the list it closes the dialog.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CollectionEditDialog dialog = (CollectionEditDialog) this.target;
                if (dialog.createLabelView.getVisibility() == View.VISIBLE) {
                    dialog.showBookmarks();
                } else {
                    dialog.dismissDialog();
                }
                return;
            }
        }
    }
}
