/*
 * An Action that refreshes an issue detail view. It asks the view model for a preview task for the
 * owner's subscription and writes the formatted date into issue_date. It then binds the preview to
 * the thumbnail view, resizes the inner image and requests a redraw.
 */
package app.handlers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView;
import com.pacificmagazines.newidea.R;

import fragments.SubscriptionFragment;

import io.reactivex.functions.Action;

import library.IssueDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import thumbnails.VolumeImageLoadTask;

public final class ThumbnailRefresher implements Action {

    public final IssueDetailViewModel viewModel;
    public final EmptyClickListener owner;
    public final View rootView;

    public ThumbnailRefresher(IssueDetailViewModel viewModel, EmptyClickListener owner, View rootView) {
        this.viewModel = viewModel;
        this.owner = owner;
        this.rootView = rootView;
    }


    @Override
    public final void run() {
        IssueDetailViewModel vm = viewModel;
        SubscriptionFragment duel = owner;
        View rootView = this.rootView;
        EmptyClickListener.Companion companion = EmptyClickListener.Companion;
        Intrinsics.checkNotNullParameter(vm, "$this_apply");
        Intrinsics.checkNotNullParameter(duel, "this$0");
        // The preview task is created first because it is what bindThumbnail receives further
        // down.
        VolumeImageLoadTask preview = vm.createPreviewTask(duel.getSubscription());

        TextView date = (TextView) rootView.findViewById(R.id.issue_date);
        date.setText(vm.getFormattedActualDate());

        OrderThumbnailView thumbnail = (OrderThumbnailView) rootView.findViewById(R.id.thumbnailView);
        thumbnail.bindThumbnail(preview);

        ImageView img = (ImageView) thumbnail.findViewById(R.id.thumbnail);
        // The image keeps a wrapped width but takes the thumbnail view's current height; for
        // example, a 240-pixel-tall thumbnail gives WRAP_CONTENT by 240. If layout has not
        // happened yet, that height is 0.
        img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, thumbnail.getHeight()));

        // Invalidating requests a redraw so that the new binding and size become visible.
        thumbnail.invalidate();
    }


}
