package app.ralraro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

/** The read-aloud menu of a text view: read from the selected block, or the whole article. */
public final class RalraRoMenuHandler extends BaseAdapter {
    private static final int[] LABELS = {R.string.ralraro_read_from_here, R.string.ralraro_read_all};

    public final ReaderViewModel reader;
    public final Fragment fragment;

    public RalraRoMenuHandler(ReaderViewModel reader, Fragment fragment) {
        this.reader = reader;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Reading from a block needs a selected block.
        return reader.selectedBlock.getValue() != null ? LABELS.length : 1;
    }

    @Override
    public Object getItem(int position) {
        return fragment.getString(labelAt(position));
    }

    @Override
    public long getItemId(int position) {
        return labelAt(position) == R.string.ralraro_read_all ? ReaderViewModel.MENU_READ_ALL : ReaderViewModel.MENU_READ_FROM_HERE;
    }

    private int labelAt(int position) {
        return getCount() == LABELS.length ? LABELS[position] : R.string.ralraro_read_all;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(labelAt(position));
        return view;
    }
}
