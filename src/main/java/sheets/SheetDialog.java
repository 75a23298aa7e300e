package sheets;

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
 * A sheet at the bottom of the screen with a text (argument "message") and a close button. The
 * button tells the listener first and then dismisses the sheet (com.braze.ui.inappmessage.b_2
 * kind 28).
 */
public class SheetDialog extends DialogFragment {

    /** Told when the user closes the sheet with its button. */
    public interface Listener {
        void onDismissed();
    }

    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int spacing = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(spacing, spacing, spacing, spacing);
        TextView message = new TextView(inflater.getContext());
        Bundle args = getArguments();
        message.setText(args != null ? args.getString("message") : null);
        layout.addView(message);
        Button close = new Button(inflater.getContext());
        close.setId(R.id.dialog_close);
        close.setText(R.string.close);
        close.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 28));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        layout.addView(close, params);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet spans the width of the screen at its bottom edge.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
