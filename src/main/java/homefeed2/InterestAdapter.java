/*
 * Lists interest items as text cells inflated from article_homefeed_section_interest_cell.
 * ListAdapter diffs the submitted lists with InterestClickListener.DIFF_CALLBACK. Each bound cell
 * shows its item's name. It gets a click listener built from the adapter's listener and an
 * InterestTopic made from the item's id and name.
 */
package homefeed2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pacificmagazines.newidea.R;

import interests.InterestItem;
import kotlin.jvm.internal.Intrinsics;
import model.InterestTopic;

public final class InterestAdapter extends ListAdapter<InterestItem, RecyclerView.ViewHolder> {
    public final InterestClickListener listener;

    public InterestAdapter(InterestClickListener listener) {
        super(InterestClickListener.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new InterestViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.article_homefeed_section_interest_cell, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last submitted to ListAdapter, so position must fall within that
        // list.
        InterestItem interestData = getItem(position);
        // A fresh topic is built on every bind, always with 0.0 as its third argument.
        InterestTopic point = new InterestTopic(interestData.id, interestData.name, 0.0);
        TextView textView = holder.itemView.findViewById(R.id.homefeed_interest_cell_text);
        textView.setText(interestData.name);
        textView.setOnClickListener(new com.braze.ui.inappmessage.views.a_2(listener, point, 12));
    }
}
