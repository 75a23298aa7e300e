package shelf;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The shelf of the user's issues; its view is shown once the service is known. */
public class ShelfFragment extends Fragment {

    /** The tab the shelf opens on. */
    public static int defaultTab;

    public void onServiceLoaded(View view) {
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
    }
}
