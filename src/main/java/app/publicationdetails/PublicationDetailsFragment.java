package app.publicationdetails;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import app.component2.AppContainer;
import app.settings.AppConfig;
import fragments.BaseFragment;

/**
 * A title's details. Open-access titles open straight in the reader; others offer their payment
 * options (see ClickDispatcher).
 */
public class PublicationDetailsFragment extends BaseFragment {
    public final AppConfig config = AppContainer.getInstance().getAppConfig();
    public PublicationDetailsViewModel viewModel;

    /**
     * Opens the title's issue (info.cid) in the main router; clearStack first empties it,
     * closeDetails also closes this screen.
     */
    public void openNewspaper(NewspaperInfo info, boolean clearStack, boolean closeDetails, boolean animate) {
        com.evsanor.pressreader.android.core.RouterFragment router = getMainRouter();
        if (router == null) {
            return;
        }
        if (closeDetails) {
            navigateBackOrFinish();
        }
        if (clearStack) {
            router.getChildFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getPageController().openCid(router, info.cid);
    }
}
