package homefeed2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of an items list: its text, marked when selected. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public ItemViewHolder(TextView view) {
        super(view);
        this.text = view;
    }
}
