package feed;

import androidx.lifecycle.MutableLiveData;

import fragments.BaseFragment;

/** A feed screen; user intents are published for its view model to act on. */
public class FeedFragment extends BaseFragment {
    public final MutableLiveData<FeedIntent> intents = new MutableLiveData<>();

    public void handle(FeedIntent intent) {
        intents.setValue(intent);
    }

    /** Asks for the feed to be loaded again. */
    public void reload() {
        handle(new FeedIntent.Reload());
    }
}
