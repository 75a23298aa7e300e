package feed;

import android.view.View;

import com.pacificmagazines.newidea.R;

/**
 * A card of the feed that loads its content itself: it shows a progress view (R.id.progress)
 * while loading, which hideProgress takes away when the load ends or fails.
 */
public class FeedViewHolder extends homefeed.FeedViewHolder {
    /** The view type of these cards in the feed adapters. */
    public static final int VIEW_TYPE = 0;

    public FeedViewHolder(View itemView) {
        super(itemView);
    }

    public void hideProgress() {
        View progress = itemView.findViewById(R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
