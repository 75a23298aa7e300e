/*
 * Zero-argument Kotlin function that asks the fragment's view model to reload and returns Unit.
 */
package app.ui.publications;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import pp.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rh.PublicationsViewModel;

/**
 * Reload all the publications.
 */
public final class ReloadAction extends Lambda implements Function0 {

    public final PublicationsFragment fragment;
    public ReloadAction(final PublicationsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The view model is read when the action is invoked, not when it is built, so the action
        // works once viewModel is set later, but it throws an uninitialized-property error if
        // invoked before that.
        final PublicationsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.reload();
            return Unit.INSTANCE;
        }
    }
}
