package oem;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

/**
 * A screen that tells the user a load failed (argument "message") and offers to try again: the
 * retry button hands the request to callback (com.braze.ui.inappmessage.b_2 kind 9).
 */
public class RetryHandler extends Fragment {
    /** The Kotlin-style companion the click handler reads. */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** Told when the user asks to try again. */
    public interface Callback {
        void onRetry();
    }

    public Callback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int spacing = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(spacing, spacing, spacing, spacing);
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        String text = args != null ? args.getString("message") : null;
        message.setText(text != null ? text : getString(R.string.error_network_error));
        layout.addView(message);
        Button retry = new Button(inflater.getContext());
        retry.setText(R.string.btn_retry);
        retry.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 9));
        layout.addView(retry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
