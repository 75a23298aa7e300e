package ih;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import homefeed2.ItemViewHolder;

/** The rows of an items list; the row at selectedPosition is shown selected. */
public class ItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public List<Object> items = new ArrayList<>();
    public int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(position, holder);
    }

    /** Shows the item of the position in the holder, marked when it is the selected one. */
    public void bindItem(int position, ItemViewHolder holder) {
        holder.text.setText(String.valueOf(items.get(position)));
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
