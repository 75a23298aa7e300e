package navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;

import app.component2.AppContainer;
import app.dispatch2.BaseActivity;
import app.settings.UserSettings;

/**
 * The navigation menu as a dialog (argument "title" above it). Its account entry closes the
 * dialog and, when the settings allow it, opens the account screen
 * (com.braze.ui.inappmessage.b_2 kind 16).
 */
public class NavigationDialog extends DialogFragment {
    /** The Kotlin-style companion the click handler reads. */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int spacing = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(spacing, spacing, spacing, spacing);
        Bundle args = getArguments();
        if (args != null && args.getString("title") != null) {
            TextView title = new TextView(inflater.getContext());
            title.setTextSize(20f);
            title.setText(args.getString("title"));
            layout.addView(title);
        }
        Button account = new Button(inflater.getContext());
        account.setText(R.string.navbar_accounts);
        account.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 16));
        layout.addView(account, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** The activity as the app's BaseActivity, or null when it is another activity (or detached). */
    public BaseActivity getActivityAsBase() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /** The user's settings, which decide whether the account screen may open. */
    public UserSettings getPrefs() {
        return AppContainer.getInstance().getUserSettings();
    }

    /**
     * Opens the account screen from the given activity: in its dialog router when inDialog is set
     * (and the activity has one), else in its main router. A null activity opens nothing.
     */
    public void openAccount(BaseActivity activity, boolean inDialog) {
        if (activity == null) {
            return;
        }
        RouterFragment router = inDialog ? ActivityTracker.getDetailsRouter(activity) : null;
        if (router == null) {
            router = ActivityTracker.getMainRouter(activity);
        }
        AppContainer.getInstance().getNavigationController().openAccount(router);
    }
}
