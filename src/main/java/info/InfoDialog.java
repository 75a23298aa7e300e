package info;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pacificmagazines.newidea.R;

/**
 * A dialog that shows one information text: the arguments "title" and "message", and a close
 * button that dismisses it (com.braze.ui.inappmessage.b_2 kind 8).
 */
public class InfoDialog extends DialogFragment {
    /** The Kotlin-style companion the click handler reads. */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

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
        title.setVisibility(args.getString("title") == null ? View.GONE : View.VISIBLE);
        layout.addView(title);
        TextView message = new TextView(inflater.getContext());
        message.setText(args.getString("message"));
        message.setPadding(0, spacing, 0, spacing);
        layout.addView(message);
        Button close = new Button(inflater.getContext());
        close.setId(R.id.dialog_close);
        close.setText(R.string.close);
        close.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        layout.addView(close, params);
        return layout;
    }
}
