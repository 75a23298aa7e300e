package subscriptionlist;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemsUpdatable;
import items.DialogItem;

/**
 * The user's subscriptions, one row each with its title and a button to unsubscribe, which asks
 * the callback (the screen confirms first).
 */
public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.RowHolder> implements ItemsUpdatable {

    public interface Callback {
        void onUnsubscribeRequested(DialogItem item);
    }

    public final Callback callback;
    private final List<DialogItem> items = new ArrayList<>();

    public SubscriptionAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll((List<DialogItem>) items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding / 2, padding / 2, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ImageButton remove = new ImageButton(parent.getContext());
        remove.setImageResource(android.R.drawable.ic_menu_delete);
        remove.setBackground(null);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(remove, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row, title, remove);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        DialogItem item = items.get(position);
        holder.title.setText(item.title);
        holder.remove.setContentDescription(item.title);
        holder.remove.setOnClickListener(v -> callback.onUnsubscribeRequested(item));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageButton remove;

        public RowHolder(View itemView, TextView title, ImageButton remove) {
            super(itemView);
            this.title = title;
            this.remove = remove;
        }
    }
}
