package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the home feed's list; the feed's listener gets the first one once it is on screen. */
public class HomeFeedItemHolder extends RecyclerView.ViewHolder {
    public HomeFeedItemHolder(View itemView) {
        super(itemView);
    }
}
