package ai;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import app.auth2.Publication;
import app.reader.newspaper.IssueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import thumbnails.ThumbnailSource;

/**
 * The grid of the publication picker: each title with its cover, marked when selected. The
 * listener says what is selected, loads the covers and takes the clicks.
 */
public final class PublicationPicker extends RecyclerView.Adapter<PublicationPicker.Holder> {
    public interface Listener {
        boolean isSelected(Publication publication);

        void onPublicationClicked(Publication publication);

        void loadCover(ThumbnailSource source, Function1<? super Bitmap, Unit> callback);
    }

    public final Listener listener;
    /** Cover width in pixels. */
    public final int coverSize;
    public final List<IssueInfo> items = new ArrayList<>();

    public PublicationPicker(Listener listener, int coverSize) {
        this.listener = listener;
        this.coverSize = coverSize;
    }

    public void setItems(List<IssueInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publication_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final IssueInfo item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.selected.setVisibility(listener.isSelected(item) ? View.VISIBLE : View.GONE);
        holder.cover.setImageBitmap(null);
        holder.cover.setTag(item);
        ThumbnailSource source = new ThumbnailSource(item);
        source.size = coverSize;
        listener.loadCover(source, new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap) {
                // A recycled row may show another title by now.
                if (holder.cover.getTag() == item) {
                    holder.cover.setImageBitmap(bitmap);
                }
                return Unit.INSTANCE;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPublicationClicked(item);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final View selected;

        public Holder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.publication_picker_cover);
            title = (TextView) itemView.findViewById(R.id.publication_picker_title);
            selected = itemView.findViewById(R.id.publication_picker_selected);
        }
    }
}
