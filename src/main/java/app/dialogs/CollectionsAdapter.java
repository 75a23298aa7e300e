package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.pacificmagazines.newidea.R;

import collections.CollectionsModel;

/** The user's collections in the collection dialog; a tap ticks or unticks one. The header row opens the create form. */
public final class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.Holder> {
    public final CollectionEditDialog dialog;
    public final CollectionsModel model;
    /** The rows: the model's collections (the same list). */
    public final java.util.List<Collection> items;
    /** The header row above the collections: create a collection. */
    public final boolean hasHeader = true;

    public CollectionsAdapter(CollectionEditDialog dialog, CollectionsModel model) {
        this.dialog = dialog;
        this.model = model;
        this.items = model.all;
    }

    @Override
    public int getItemCount() {
        return model.all.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (position == 0) {
            holder.text.setText(R.string.collection_create);
            holder.itemView.setOnClickListener(v -> dialog.showCreateLabel());
            return;
        }
        final Collection collection = model.all.get(position - 1);
        holder.text.setText(collection.name);
        holder.text.setChecked(model.isSelected(collection));
        holder.itemView.setOnClickListener(v -> {
            model.toggle(collection);
            holder.text.setChecked(model.isSelected(collection));
            dialog.updateSaveButton();
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
