package routing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pacificmagazines.newidea.R;

import fragments.BaseFragment;

/**
 * A screen shown inside a router: a toolbar with the title (argument "title") whose back arrow
 * goes one step back in that router (com.braze.ui.inappmessage.b_2 kind 27), above the text of
 * the argument "message".
 */
public class RoutedFragment extends BaseFragment {
    /** Read by the click handler next to the fragment; no flags are set. */
    public static final int FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setTitle(args.getString("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new com.braze.ui.inappmessage.b_2(this, 27));
        layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int spacing = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        TextView message = new TextView(inflater.getContext());
        message.setPadding(spacing, spacing, spacing, spacing);
        message.setText(args.getString("message"));
        layout.addView(message);
        return layout;
    }
}
