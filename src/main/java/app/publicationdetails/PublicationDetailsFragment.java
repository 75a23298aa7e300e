package app.publicationdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.pacificmagazines.newidea.R;

import app.component2.AppComponent2;
import app.component2.AppComponentApi;
import app.component2.AppContainer;
import app.presenters.ClickDispatcher;
import app.settings.AppConfig;
import catalog.loaders.BundleRepository;
import fragments.BaseFragment;

/**
 * A title's details. Open-access titles open straight in the reader; others offer their payment
 * options (see ClickDispatcher).
 */
public class PublicationDetailsFragment extends BaseFragment {
    public final AppConfig config = AppContainer.getInstance().getAppConfig();
    public PublicationDetailsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publication_details, container, false);
    }

    /** The title is the order screen's (new_order_cid); its subscribe button offers the title's bundles. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new PublicationDetailsViewModel(getArgs().getString("new_order_cid"),
                (BundleRepository) ((AppComponent2) AppComponentApi.Holder.INSTANCE.getComponent()).publicationRepositoryProvider.get());
        view.findViewById(R.id.publication_details_subscribe).setOnClickListener(new ClickDispatcher(this, 16));
    }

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
