package app.pages;

import fragments.BaseFragment;

/** A page of options; its close button is handed to the listener. */
public class OptionsDialog extends BaseFragment {

    public interface Listener {
        void onCloseClicked();
    }

    public Listener listener;
}
