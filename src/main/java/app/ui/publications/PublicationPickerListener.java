/*
 * Connects a PublicationPicker to PublicationsFragment: selection checks and clicks go to the
 * fragment's view model, and cover images are loaded through Glide into a CoverTarget that passes
 * the bitmap to the picker's callback. Each callback that reads the view model throws an
 * uninitialized-property error if the fragment's viewModel is still null, so the listener must be
 * used only after it is set. isEditMode is fixed for each instance and sent along with every
 * click.
 */
package app.ui.publications;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ai.PublicationPicker;

import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;

import app.reader.newspaper.IssueInfo;

import kotlin.jvm.functions.Function1;

import pp.Intrinsics;

import rh.CoverTarget;
import rh.PublicationsViewModel;


import app.auth2.Publication;

import thumbnails.ThumbnailSource;

public final class PublicationPickerListener implements PublicationPicker.Listener {

    public final PublicationsFragment fragment;
    public final boolean isEditMode;
    public PublicationPickerListener(final PublicationsFragment fragment, final boolean isEditMode) {
        this.fragment = fragment;
        this.isEditMode = isEditMode;
    }

    @Override
    public boolean isSelected(@NonNull Publication publication) {
        Intrinsics.checkNotNullParameter(publication, "publication");
        final PublicationsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // The cast assumes every publication offered is an IssueInfo; any other Publication
            // throws ClassCastException.
            IssueInfo issue = (IssueInfo) publication;
            return viewModel.selectedIssues.contains(issue);
        }
    }

    @Override
    public void onPublicationClicked(@NonNull Publication publication) {
        final PublicationsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.selectPublication(this.isEditMode, (IssueInfo) publication);
        }
    }

    @Override
    public void loadCover(@NonNull ThumbnailSource source, @NonNull Function1<? super Bitmap, Unit> callback) {
        // When there is no activity, as when the fragment is detached, nothing is requested and
        // the callback is never invoked from here.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            if (this.fragment.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                RequestBuilder<Bitmap> requestBuilder = source.requestFor(activity);
                int size = source.getSize();
                requestBuilder.into(new CoverTarget(callback, size));
            }
        }
    }
}
