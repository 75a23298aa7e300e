/*
 * Holds one NewspaperView reference that is fixed at construction.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;

public final class NewspaperViewHolder {
    public final NewspaperView view;

    public NewspaperViewHolder(NewspaperView view) {
        this.view = view;
    }
}
