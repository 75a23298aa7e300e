package carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import homefeed.FeedViewHolder;

/** A horizontal list of feed cards in which one card, the selected one, stands out. */
public class CarouselView extends RecyclerView {
    public CarouselAdapter adapter;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setCarouselAdapter(CarouselAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    /** The cards of a carousel; it remembers which position is selected and marks that holder. */
    public abstract static class CarouselAdapter extends RecyclerView.Adapter<FeedViewHolder> {
        public int selectedPosition;
        public FeedViewHolder selectedHolder;

        /** Marks the holder as the selected card (and unmarks the one before). */
        public void selectHolder(FeedViewHolder holder) {
            if (selectedHolder != null && selectedHolder != holder) {
                selectedHolder.setSelected(false);
            }
            selectedHolder = holder;
            holder.setSelected(true);
            selectedPosition = holder.getBindingAdapterPosition();
        }
    }
}
