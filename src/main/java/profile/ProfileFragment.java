package profile;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.pacificmagazines.newidea.R;

/**
 * The profile set-up screen in two pages: page 0 introduces the set-up and goes on to page 1,
 * which says it is done and offers to start over (com.braze.ui.inappmessage.b_2 kind 14 clears
 * the onboarding state and shows page 0 again).
 */
public class ProfileFragment extends Fragment {
    /** Read by the click handler next to the fragment; no flags are set. */
    public static final int FLAG = 0;

    private ViewFlipper pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pages = new ViewFlipper(inflater.getContext());
        pages.addView(page(inflater, R.string.profile_title, R.string.profile_text, R.string.onboarding_continue,
                v -> showPage(1)));
        pages.addView(page(inflater, R.string.profile_title, R.string.profile_done, R.string.profile_start_over,
                new com.braze.ui.inappmessage.b_2(this, 14)));
        return pages;
    }

    /** Shows the page at index (0 or 1). */
    public void showPage(int index) {
        if (pages != null && index >= 0 && index < pages.getChildCount()) {
            pages.setDisplayedChild(index);
        }
    }

    private View page(LayoutInflater inflater, int titleRes, int textRes, int buttonRes, View.OnClickListener onClick) {
        int spacing = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(spacing, spacing, spacing, spacing);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(20f);
        title.setText(titleRes);
        layout.addView(title);
        TextView text = new TextView(inflater.getContext());
        text.setPadding(0, spacing, 0, spacing);
        text.setText(textRes);
        layout.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(buttonRes);
        button.setOnClickListener(onClick);
        layout.addView(button);
        return layout;
    }
}
