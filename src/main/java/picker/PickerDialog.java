package picker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the choices in the argument "items" (title in "title", the checked
 * row in "selected"). The OK button hands the pick to the listener
 * (com.braze.ui.inappmessage.b_2 kind 5), which reads it from adapter.selected.
 */
public class PickerDialog extends DialogFragment {

    public static final class Companion {
        /** Read by the click handler next to the dialog; no flags are set. */
        public static final int FLAG = 0;

        private Companion() {
        }
    }

    public PickerAdapter.PickerListener listener;
    public PickerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        int spacing = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(spacing, spacing, spacing, spacing);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(20f);
        title.setText(args.getString("title"));
        layout.addView(title);
        List<CharSequence> items = args.getCharSequenceArrayList("items");
        adapter = new PickerAdapter(inflater.getContext(), items != null ? items : new ArrayList<>());
        adapter.selected = args.getInt("selected", -1);
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        if (adapter.selected >= 0) {
            list.setItemChecked(adapter.selected, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> adapter.selected = position);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(inflater.getContext());
        ok.setText(R.string.btn_ok);
        ok.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 5));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        layout.addView(ok, params);
        return layout;
    }
}
