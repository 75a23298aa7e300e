/*
 * Hosts the publications search screen. onAttach takes a view-model factory from the app
 * component. bindViewModel then gets the SearchViewModel, sets it up once from the fragment
 * arguments, starts collectors for its state and effect flows, and wires the list, the scroll
 * listener and the search view to it. The search view's text, clear and close callbacks dispatch
 * SearchEvents back to the view model. A dialog listener that hides the keyboard is added in
 * bindViewModel and removed in onDestroyView.
 */
package search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import adapters.PublicationsAdapter;

import app.adapters.HubPublicationAdapter;
import app.api.UiTaskRunnable;
import app.binding.PublicationsBinding;
import app.callbacks.CallbackRouter;
import app.catalog2.ArticleSearchViewModel2;
import app.component2.AppComponent2;
import app.component2.AppComponentApi;
import app.component2.AppContainer;
import app.dispatch2.UiTask;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.view.SearchView;
import com.pacificmagazines.newidea.R;

import kotlin.Unit;

import dialogs.DialogListener;

import bus.EventBus;

import events.CatalogChangedEvent;

import app.base.BaseFragment;

import kotlin.jvm.functions.Function3;

public final class SearchFragment extends BaseFragment{
    /**
     * Set in onAttach; bindViewModel uses it, so onAttach must have run first.
     */
    public ViewModelProvider.Factory viewModelProvider;
    /**
     * Assigned in bindViewModel; the clear, close, text and scroll callbacks read it when they
     * fire, so they must not run before binding.
     */
    public SearchViewModel viewModel;
    /**
     * Made once in the constructor, so the same instance is added to the dialog router and later
     * removed from it.
     */
    public final DialogListener dialogListener;

    @Override
    public final void bindViewModel(final androidx.viewbinding.ViewBinding binding) {
        final PublicationsBinding publicationsBinding = (PublicationsBinding)binding;
        ViewModelProvider.Factory viewModelProvider = this.viewModelProvider;
        final ViewModelStore viewModelStore = this.getViewModelStore();
        final ViewModelProvider viewModelProvider2 = new ViewModelProvider(viewModelStore, viewModelProvider);
        // The provider is keyed to the fragment's ViewModelStore, so the same SearchViewModel
        // comes back when the view is recreated.
        this.viewModel = viewModelProvider2.get(SearchViewModel.class);
        SearchViewModel viewModel = this.viewModel;
        NewspaperFilter filter = (NewspaperFilter) this.getArgs().getParcelable("filter");
        // When there is no filter argument, a NewspaperFilter in Mode.All is used.
        if (filter == null) {
            NewspaperFilter.Mode mode = NewspaperFilter.Mode.All;
            filter = new NewspaperFilter(mode);
        }
        boolean onlyTitles = this.getArgs().getBoolean("onlyTitles", false);

        // The view model keeps its setup across view recreation
        if (viewModel.filter == null) {
            viewModel.filter = filter;

            boolean titlesOnly;
            // onlyTitles counts only when the catalog is not restricted; for example onlyTitles
            // true with restricted true gives titlesOnly false.
            if (onlyTitles && !viewModel.appConfiguration.catalogSettings.restricted) {
                titlesOnly = true;
            } else {
                titlesOnly = false;
            }

            viewModel.titlesOnly = titlesOnly;
            final ArticleSearchViewModel2 repository = viewModel.repository;
            // buildFilter reads viewModel.filter, which is why the filter is stored first.
            final NewspaperFilter buildFilter = viewModel.buildFilter();
            repository.filter = buildFilter;


            if (AppContainer.get().getSession().isLoggedIn()) {
                // The user id is set on the object buildFilter returns; unless catalogOnly is set,
                // that is viewModel.filter itself, otherwise it is a newly built default filter.
                final NewspaperFilter n = viewModel.buildFilter();
                n.setUserIds(java.util.Collections.singletonList(AppContainer.get().getUserData().getId()));
            }

            final eo.a_2 disposables = viewModel.disposables;
            final EventBus instance = EventBus.INSTANCE;
            // The catalog-change subscription, handled by CallbackRouter, goes into disposables so
            // that onCleared ends it.
            disposables.c(instance.ofType(CatalogChangedEvent.class).j(do_.a_2.a()).k(new CallbackRouter(viewModel, 1)));
            final eo.a_2 disposables2 = viewModel.disposables;
            // A task built from UiTaskRunnable is subscribed with UiTask as its observer, and the
            // observer is kept in disposables so onCleared ends it.
            final co.b_2 r = new ko.g_2(new UiTaskRunnable(viewModel, 4)).w(yo.a_2.b).p(do_.a_2.a());
            final jo.f_2 task = new jo.f_2(new UiTask(viewModel, 7));
            r.a(task);
            disposables2.c(task);
        }

        viewModel = this.viewModel;
        // Both collectors get the view lifecycle owner and this fragment, and a new pair is
        // started each time the view is bound.
        final kotlinx.coroutines.flow.StateFlow stateFlow = viewModel.stateFlow;
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        fs.e_2.a(m8.d_2.p(viewLifecycleOwner), null, null, new SearchStateCollector(viewLifecycleOwner, stateFlow, null, this), 3);
        final kotlinx.coroutines.flow.Flow effectFlow = viewModel.effectFlow;
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        fs.e_2.a(m8.d_2.p(viewLifecycleOwner2), null, null, new SearchEffectCollector(viewLifecycleOwner2, effectFlow, null, this), 3);


        // results is observed with the fragment itself as lifecycle owner, not the view lifecycle
        // owner the flows use.
        viewModel.results.e(this, SearchStartObserver.instance);

        // The start-section spacing dimension becomes the list's top offset.
        final int dimensionPixelOffset = this.getResources().getDimensionPixelOffset(R.dimen.publications_start_section_spacing);
        publicationsBinding.publicationsList.setTopOffset(dimensionPixelOffset);
        // the found titles show as rows (SearchStateCollector hands each result to this adapter)
        publicationsBinding.publicationsList.getItemsRecycler().setAdapter(new HubPublicationAdapter(PublicationsAdapter.Companion.create(this.requireContext(), this.viewModel.filter.mode)));
        // Any vertical scroll of the list hides the keyboard.
        final SearchScrollListener searchScrollListener = new SearchScrollListener(this);
        ((PublicationsBinding)this.getBinding()).publicationsList.getItemsRecycler().addOnScrollListener(searchScrollListener);
        final SearchView searchView = ((PublicationsBinding)this.getBinding()).searchView;
        // The text comes from the repository filter's query, so a recreated view shows the last
        // search again.
        searchView.setText(this.viewModel.getQueryText());
        searchView.refresh();
        // Typing dispatches SearchQuery; clear and close both dispatch ClearQuery.
        searchView.setListener(new SearchTextListener(this));
        searchView.setShowBackIcon(true);
        searchView.setOnClearListener(new ClearSearchAction(this));
        searchView.setOnCloseListener(new CloseSearchAction(this));

        final RouterFragment dialogRouter = this.getDialogRouter();
        // Without a dialog router, no listener is added, and onDestroyView likewise skips removing
        // it.
        if (dialogRouter != null){
            dialogRouter.addListener(this.dialogListener);

        }

    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The factory comes from the application component's provider.
        ViewModelProvider.Factory viewModelProvider = ((AppComponent2) AppComponentApi.Holder.INSTANCE.getComponent()).viewModelFactoryProvider.get();
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in bindViewModel, so dialogs shown later do not touch a
        // destroyed view's binding.
        final RouterFragment dialogRouter = this.getDialogRouter();
        if (dialogRouter != null) {
            dialogRouter.removeListener(this.dialogListener);
        }
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, PublicationsBinding> getBindingInflater() {
        // Hands out the shared BindingInflater that builds the PublicationsBinding.
        return BindingInflater.instance;
    }

    public SearchFragment(final Bundle args) {
        super(args);
        final DialogListener listener = new DialogListener();
        // Hides the keyboard whenever a dialog is shown over the search
        listener.callback = (manager, fragment, context) -> {
            ((PublicationsBinding)SearchFragment.this.getBinding()).searchView.hideKeyboard();
            return Unit.INSTANCE;
        };
        this.dialogListener = listener;
    }

    public static final int flags = 0;
}
