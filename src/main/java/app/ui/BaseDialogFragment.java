package app.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.pacificmagazines.newidea.R;

/**
 * Base of the app's prompt dialogs (push permission, email consent): a dialog without a title
 * bar, in the app theme.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Pressreader);
    }
}
