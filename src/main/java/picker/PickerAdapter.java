package picker;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The choices of a PickerDialog as single-choice rows; selected is the row the user checked
 * (-1 while none is).
 */
public class PickerAdapter extends ArrayAdapter<CharSequence> {

    /** Told when the user confirmed the checked row. */
    public interface PickerListener {
        void onPicked();
    }

    public int selected = -1;

    public PickerAdapter(Context context, List<CharSequence> items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }
}
