package homefeed2;

import androidx.recyclerview.widget.DiffUtil;

import interests.InterestItem;

import model.InterestTopic;

/**
 * Told when the reader taps an interest cell of the home feed. DIFF_CALLBACK compares cells by
 * id, then by content.
 */
public interface InterestClickListener {

    DiffUtil.ItemCallback<InterestItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<InterestItem>() {
        @Override
        public boolean areItemsTheSame(InterestItem oldItem, InterestItem newItem) {
            return java.util.Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(InterestItem oldItem, InterestItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    void onInterestClicked(InterestTopic topic);
}
