package homefeed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A card of the home feed lists; a carousel marks the one in the middle as selected. */
public class FeedViewHolder extends RecyclerView.ViewHolder {
    public boolean selected;

    public FeedViewHolder(View itemView) {
        super(itemView);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        itemView.setSelected(selected);
    }
}
