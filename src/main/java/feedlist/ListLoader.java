package feedlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list of articles into its adapter; a load's result goes to a Callback, which puts the
 * items into the adapter (CallbackDispatcher apply kind 9).
 */
public class ListLoader {
    public final ListAdapter adapter = new ListAdapter();

    /** The items an adapter shows. */
    public static final class Data {
        public List items = new ArrayList();
    }

    public static class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Data data = new Data();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(data.items.get(position)));
        }

        @Override
        public int getItemCount() {
            return data.items.size();
        }
    }

    /** Where a load of this loader ends. */
    public final class Callback {
        public final ListLoader outer = ListLoader.this;
    }

    public Callback newCallback() {
        return new Callback();
    }
}
