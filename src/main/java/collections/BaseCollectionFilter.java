package collections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of collections where the ones that match (matchesCollection) are ticked, for a user who
 * may see them (matchesUser: otherwise none is ticked).
 */
public abstract class BaseCollectionFilter extends RecyclerView.Adapter<BaseCollectionFilter.Holder> {
    public final List<Collection> items = new ArrayList<>();

    public BaseCollectionFilter(List groupedCollectionsList) {
        if (groupedCollectionsList != null) {
            for (Object item : groupedCollectionsList) {
                if (item instanceof Collection) {
                    items.add((Collection) item);
                }
            }
        }
    }

    public abstract boolean matchesUser();

    public abstract boolean matchesCollection(Collection collection);

    public boolean isChecked(Collection collection) {
        return matchesUser() && matchesCollection(collection);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Collection collection = items.get(position);
        holder.text.setText(collection.name);
        holder.text.setChecked(isChecked(collection));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
