/*
 * Bare RecyclerView holder for InterestAdapter cells; the adapter looks up the text view at bind
 * time.
 */
package homefeed2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InterestViewHolder extends RecyclerView.ViewHolder {
    public InterestViewHolder(View itemView) { super(itemView); }
}
