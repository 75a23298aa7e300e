/*
 * Adds nothing to SectionViewHolder except a DEFAULT_STATE constant of 0.
 */
package homefeed2;

import android.view.View;

public final class PlaceholderViewHolder extends SectionViewHolder {
    public static final int DEFAULT_STATE = 0;

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
