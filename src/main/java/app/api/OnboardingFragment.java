/*
 * Bundles several small actions into one runnable whose mode picks what run does with the target.
 * The actions are refreshing an edition's page loader, redrawing a render view, starting the main
 * screen's startup action, reloading the viewer, and setting the search model's thumbnail URL. The
 * rest reselect the hub's current value, clear the stored full-text search history, or update
 * autocomplete suggestions. The target's type must match the mode, or the cast throws.
 */
package app.api;

import app.component2.AppContainer;
import app.download.Edition;
import app.hub.HubViewModel;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.search.SearchAutoComplete;
import history.SearchHistoryStore;
import search.SearchViewModel;
import main.MainViewModel;
import startup.StartupAction;
import viewer.ViewerPresenter;

import java.util.Objects;

public final class OnboardingFragment implements fo.a_2 {
    public final int mode;
    public final Object target;

    public OnboardingFragment(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Edition edition = (Edition) this.target;
                // A null edition is allowed and does nothing.
                if (edition != null) {
                    edition.pageLoader.refresh();
                    return;
                }
                return;

            case 1:
                ((BaseRenderView) this.target).postInvalidate();
                return;

            case 2:
                Main oemMain = (Main) this.target;
                int defaultValue = Main.DEFAULT_INT;
                pp.i_2.f(oemMain, "this$0");
                // Nothing happens while the activity is finishing, so no startup work begins for a
                // screen that is closing.
                if (!oemMain.isFinishing()) {
                    MainViewModel viewModel = oemMain.viewModel;
                    if (viewModel == null) {
                        pp.i_2.o("viewModel");
                        throw null;
                    }
                    viewModel.launch(new StartupAction(viewModel));
                }
                return;


            case 3:
                ViewerPresenter presenter = (ViewerPresenter) this.target;
                pp.i_2.f(presenter, "this$0");
                presenter.reload();
                return;

            case 4:
                SearchViewModel barModel = (SearchViewModel) this.target;
                pp.i_2.f(barModel, "this$0");

                // The service manager's current service is used; with none, the model is left as
                // it is.
                Service service = AppContainer.get().getServiceManager().getCurrentService();

                if (service != null) {
                    // The thumbnail URL read from fetchThumbnailUrl through f() becomes the search
                    // model's thumbnailUrl.
                    String thumbnailUrl = (String) ImageUrls.fetchThumbnailUrl(service).f();
                    pp.i_2.e(thumbnailUrl, "getThumbnailUrl(service).blockingGet()");
                    barModel.thumbnailUrl = thumbnailUrl;
                    String imagesUrl = (String) ImageUrls.fetchImagesUrl(service).f();
                    return;
                } else {
                    return;
                }


            case 5:
                HubViewModel hubModel = (HubViewModel) this.target;
                pp.i_2.f(hubModel, "this$0");
                // Selects again the value that the hub state currently holds.
                hubModel.select(hubModel.state.current.value);
                return;

            case 6:
                SearchHistoryStore historyStore = (SearchHistoryStore) this.target;
                Objects.requireNonNull(historyStore);
                try {
                    // With no where-clause, every row of full_text_search_history is deleted; a
                    // failure is logged, not thrown.
                    historyStore.database.delete("full_text_search_history", null, null);
                    return;
                } catch (Throwable e) {
                    ju.a_2.a(e);
                    return;
                }

            default:
                // Any mode other than 0 to 6 ends here, with the target treated as a
                // SearchAutoComplete.
                SearchAutoComplete.updateSuggestions((SearchAutoComplete) this.target);
                return;
        }
    }
}
