package homefeed2;

import android.view.View;

/** A row of the home feed that stands for a section rather than an article block. */
public class SectionViewHolder extends BlockViewHolder {
    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
