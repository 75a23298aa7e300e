package homefeed;

import mvi.BaseViewModel;

/** The MVI form of the home feed's model: actions such as {@link HomefeedAction.AccountChanged} arrive as its state. */
public abstract class HomefeedViewModel extends BaseViewModel {
}
