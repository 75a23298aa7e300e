package content;

import android.view.View;

import androidx.fragment.app.Fragment;

import viewmodels.ContentViewModel;

/** A screen showing loaded content, with a retry button that loads it again. */
public class ContentFragment extends Fragment {
    /** Set when the screen is created; null before. */
    public ContentViewModel viewModel;
    /** The spinner shown while the content loads; set when the view is created. */
    public View progressView;
}
