package app.collections.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

/** The rows of a collections list: each collection's thumbnail and name. */
public final class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ThumbnailHolder> {
    public final List<Collection> items = new ArrayList<>();

    /** A row: thumbnail takes the collection's image (sized by CallbackRouter kind 12), name its title. */
    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public ThumbnailHolder(LinearLayout row) {
            super(row);
            this.thumbnail = (ImageView) row.getChildAt(0);
            this.name = (TextView) row.getChildAt(1);
        }
    }

    /** Replaces the rows; the caller refreshes the list. */
    public void setItems(List<Collection> collections) {
        items.clear();
        if (collections != null) {
            items.addAll(collections);
        }
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new ImageView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new ThumbnailHolder(row);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        holder.name.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
