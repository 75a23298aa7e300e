package document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.download.Edition;
import fragments.BaseFragment;

/**
 * The library's documents, one row each; rows can be selected. A row is redrawn when its
 * download progresses (ResultConsumer kind 15).
 */
public class DocumentFragment extends BaseFragment {

    /** The rows: each document's title and whether it is selected. */
    public static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Edition> items = new ArrayList<>();
        public final Set<Long> selected = new HashSet<>();

        /** Redraws the row of the document with this id, if it is shown. */
        public void update(long id) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).id == id) {
                    notifyItemChanged(i);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Edition item = items.get(position);
            holder.itemView.setSelected(selected.contains(item.id));
            ((TextView) holder.itemView).setText(item.getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private final Adapter adapter = new Adapter();

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /** Drops from the selection the documents no longer shown and redraws the rows. */
    public void refreshSelection() {
        Set<Long> shown = new HashSet<>();
        for (Edition item : adapter.items) {
            shown.add(item.id);
        }
        adapter.selected.retainAll(shown);
        adapter.notifyDataSetChanged();
    }
}
