package com.braze.ui.inappmessage.views;

import android.text.TextUtils;

import app.bundles.BundlePurchaseViewModel;
import app.component2.AppContainer;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import com.evsanor.pressreader.android.core.RouterFragment;

import popup.PopupDialog;

/**
 * Runnables with three captured values. Kind 1 retries a bundle purchase from its error dialog,
 * kind 3 opens the document the popup page asked for.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public b_2(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1: {
                BundlePurchaseViewModel viewModel = (BundlePurchaseViewModel) this.target;
                BundleProduct product = (BundleProduct) this.first;
                BundlePurchaseViewModel.CompositeState model = (BundlePurchaseViewModel.CompositeState) this.second;
                // Retry runs the same purchase again.
                viewModel.purchaseBundle(product, model);
                return;
            }
            default: {
                // Kind 3: "documentview" with a documentId and, from a list, its listIndex.
                PopupDialog.JsBridge bridge = (PopupDialog.JsBridge) this.target;
                String documentId = (String) this.first;
                String index = (String) this.second;
                if (!TextUtils.isEmpty(index)) {
                    AppContainer.getInstance().tracker.trackListSelection(Integer.parseInt(index), documentId);
                }
                RouterFragment router = bridge.getRouterFragment();
                // Without a router (the popup's activity has none) there is nowhere to open it.
                if (router != null) {
                    bridge.getPopup().dismiss();
                    router.openDocument(documentId);
                }
                return;
            }
        }
    }
}
