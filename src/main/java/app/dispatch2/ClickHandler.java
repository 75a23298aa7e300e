/*
 * Maps each integer type, fixed at construction, to one click reaction, so one listener class can
 * serve many unrelated views. On each click, onClick casts target to the class that branch expects
 * and calls into it; cases 0 to 28 have their own branches, and any other type falls to the
 * search-view branch. No state is shared between instances and both fields are final, so behaviour
 * is settled when the listener is built. Pairing a target with the wrong type number shows up only
 * at click time, as a ClassCastException from the cast.
 */
package app.dispatch2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.account3.AccountActivity;
import app.account3.EmailConsentFragment;
import app.analytics.Analytics;
import article.ArticleFragment;
import app.auth2.LoadState;
import app.auth2.ProgressController;
import app.books.BooksPromoView;
import app.collections.CollectionsViewModel;
import app.component2.AppContainer;
import app.dialogs.MessageDialogFragment;
import app.favorites.FavoritesUpdater;
import app.handlers.ViewHolderAction;
import app.home.HomeTabView;
import app.hub.SearchViewModel;
import app.hub.SearchViewModel2;
import app.media.MediaControls;
import app.model.NavigationMenu;
import navigation.ActivityTracker;
import app.onboarding.OnboardingStatusController;
import app.options.OptionItemView;
import app.options.OptionsAdapter;
import app.popups.HelpDialog;
import app.presenters.KeyboardDialog;
import app.publications.hub.PublicationsHubFragment;
import app.publications.hub.PublicationsListFragment;
import app.screens.CollectionsFragment;
import app.slider.PageSliderAdapter;
import app.states.PublicationsEvent;
import app.states.PublicationsState;
import app.ui.BackNavigationView;
import app.ui.publications.PublicationsFragment;
import rh.PublicationsViewModel;
import app.widgets.MoreButtonView;
import homefeed2.NewspaperViewHolder;
import library.MyLibraryViewModel;
import com.evsanor.pressreader.android.SelectionHost;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.pageslider.PageSliderPageView;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.view.SearchView;

/**
 * Shared click listener; {@link #type} selects which handler runs for {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Held as Object; its runtime class must match the cast in the branch chosen by type,
     * otherwise the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Selector for onClick; values 0 to 28 pick their own case, and every other value, including
     * negatives, runs the default SearchView branch.
     */
    public final int type;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        int type = this.type;
        // Used only by case 10, as the step when the article runs in reverse.
        int backward = -1;
        switch (type) {
            case 0:
                ((SelectionHost) this.target).select(-1);
                return;
            case 1:
                AccountActivity accountActivity = (AccountActivity) this.target;
                // pp.h_2.p receives the clicked view before the activity finishes, so that call
                // still sees a live activity.
                pp.h_2.p(view);
                accountActivity.finish();
                return;
            case 2:
                EmailConsentFragment emailConsentFragment = (EmailConsentFragment) this.target;
                // The dialog is dismissed before the parent is checked, so it closes even when no
                // listener is found.
                emailConsentFragment.dismiss();
                Fragment parentFragmentOrNull = emailConsentFragment.getParentFragmentOrNull();
                // A parent fragment that does not implement EmailConsentFragment.Listener, or no
                // parent at all, leaves obj null and the click ends after the dismiss.
                if (parentFragmentOrNull instanceof EmailConsentFragment.Listener) {
                    obj = parentFragmentOrNull;
                } else {
                    obj = null;
                }
                EmailConsentFragment.Listener listener = (EmailConsentFragment.Listener) obj;
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
            case 3:
                KeyboardDialog keyboardDialog = (KeyboardDialog) this.target;
                // showKeyboard(false, null) runs before dismiss so the keyboard request is made
                // while the dialog is still shown.
                keyboardDialog.showKeyboard(false, null);
                keyboardDialog.dismiss();
                return;
            case 4:
                OptionsAdapter.Listener optionsListener = ((OptionItemView) this.target).listener;
                // A row with no listener attached ignores the click.
                if (optionsListener != null) {
                    optionsListener.onOptionSelected();
                    return;
                }
                return;
            case 5:
                ((ProgressController) this.target).retryHandler.retry();
                return;
            case 6:
                BackNavigationView backNavigationView = (BackNavigationView) this.target;
                RouterFragment routerFragment = backNavigationView.getRouterFragment();
                // With no router fragment the click does nothing; otherwise back handling is
                // delegated to it.
                if (routerFragment != null) {
                    routerFragment.handleBack();
                    return;
                }
                return;
            case 7:
                ((MessageDialogFragment) this.target).dismiss();
                return;
            case 8:
                HomeTabView homeTabView = (HomeTabView) this.target;
                ActivityTracker navigationController = AppContainer.getInstance().getNavigationController();
                // The main router of the home tab is passed to ActivityTracker.openMain together
                // with the application-wide navigation controller taken from AppContainer.
                ActivityTracker.openMain(navigationController, homeTabView.getMainRouter(), false, null, 4, null);
                return;
            case 9:
                // Here target is a plain View, used only for its Context to build the help dialog.
                View anchorView = (View) this.target;
                Context context = anchorView.getContext();
                new HelpDialog(context).show();
                return;
            case 10:
                ArticleFragment articleFragment = (ArticleFragment) this.target;
                // Picks the step direction: when isReversed() is false the article steps by 1, and
                // when it is true it steps by backward, which is -1.
                articleFragment.step(!articleFragment.isReversed() ? 1 : backward);
                return;
            case 11:
                MoreButtonView moreButtonView = (MoreButtonView) this.target;
                MoreButtonView.OnMoreClickListener moreClickListener = moreButtonView.moreClickListener;
                if (moreClickListener != null) {
                    // The clicked view is forwarded to the listener; with no listener set the
                    // click is dropped.
                    moreClickListener.onMoreClick(view);
                    return;
                }
                return;
            case 12:
                ((NewspaperViewNavigationPanel) this.target).select(NavigationMenu.Item.Favorites);
                return;
            case 13:
                CollectionsViewModel collectionsViewModel = ((CollectionsFragment) this.target).getViewModel();
                // Only an error state is first passed to android.support.v4.media.b_2.i; refresh
                // runs in every state.
                if (collectionsViewModel.state.getValue() instanceof LoadState.Error) {
                    android.support.v4.media.b_2.i(collectionsViewModel.state);
                }
                collectionsViewModel.refresh();
                return;
            case 14:
                PublicationsFragment publicationsFragment = (PublicationsFragment) this.target;
                PublicationsViewModel publicationsViewModel = publicationsFragment.viewModel;
                // If viewModel is unset, pp.i_2.o gets the field name, and should it return, throw
                // null raises a NullPointerException.
                if (publicationsViewModel != null) {
                    // Onboarding completion and dismissal of all tooltips happen before pendingCid
                    // is checked, so they run even when no Proceed event is sent.
                    OnboardingStatusController.instance.complete();
                    AppContainer.getInstance().getTooltipManager().dismissAll();
                    String cid = publicationsViewModel.pendingCid;
                    if (cid != null) {
                        // The event records whether the state is Loaded at click time; for
                        // example, a Loaded state gives Proceed(cid, true), and any other state
                        // gives false.
                        boolean loaded = publicationsViewModel.state.getValue() instanceof PublicationsState.Loaded;
                        publicationsViewModel.events.k(new PublicationsEvent.Proceed(cid, loaded));
                        return;
                    }
                    return;
                }
                pp.i_2.o("viewModel");
                throw null;
            case 15:
                MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel) this.target;
                // The set is emptied first and the same, now empty, collection is then handed to
                // selection.c, so observers see no selected items.
                myLibraryViewModel.selectedItems.clear();
                myLibraryViewModel.selection.c(myLibraryViewModel.selectedItems);
                return;
            case 16:
                ((PageSliderAdapter) this.target).onPageClick((PageSliderPageView) view);
                return;
            case 17:
                ((PageSliderView) this.target).setExpanded(false);
                return;
            case 18:
                BooksPromoView booksPromoView = (BooksPromoView) this.target;
                // The analytics event is recorded before the listener check, so it is tracked even
                // when no listener is set.
                booksPromoView.analytics.trackEvent(Analytics.Category.Books, Analytics.Action.Proceed, Analytics.Screen.Publications);
                BooksPromoView.Listener booksListener = booksPromoView.listener;
                if (booksListener != null) {
                    booksListener.onProceed();
                    return;
                }
                return;
            case 19:
                PublicationsHubFragment hubFragment = (PublicationsHubFragment) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("MODE_KEY", "MODE_EDIT_PUBLICATIONS");
                // The picker opens through the hub's dialog router with edit mode in the bundle
                // and request code 41001, and the returned object is given the hub fragment as its
                // custom target controller.
                hubFragment.getPageController().openPublicationsPicker(hubFragment.getDialogRouter(), bundle, 41001).setCustomTargetController(hubFragment);
                return;
            case 20:
                SearchViewModel searchViewModel = ((PublicationsListFragment) this.target).viewModel;
                if (searchViewModel != null) {
                    // Re-applies the filter the view model already holds instead of a new one.
                    searchViewModel.applyFilter(searchViewModel.filter);
                    return;
                } else {
                    pp.i_2.o("viewModel");
                    throw null;
                }
            case 21:
                PublicationsFilterView.Listener filterListener = ((PublicationsFilterView) this.target).listener;
                if (filterListener != null) {
                    filterListener.onFilterClick();
                    return;
                }
                return;
            case 22:
                SearchResultsArticlesView searchResultsArticlesView = (SearchResultsArticlesView) this.target;
                SearchViewModel2 searchViewModel2 = searchResultsArticlesView.vmDelegate.get();
                // vmDelegate.get() can yield null, in which case the retry click is ignored.
                if (searchViewModel2 != null) {
                    searchViewModel2.retry();
                    return;
                }
                return;
            case 23:
                ((ArticleDetailsView) this.target).close();
                return;
            case 24:
                CommentsThreadView commentsThreadView = (CommentsThreadView) this.target;
                // Runs the pending action right away unless a login is needed first
                if (!commentsThreadView.requireLogin(commentsThreadView.pendingAction)) {
                    commentsThreadView.pendingAction.run();
                }
                return;
            case 25:
                CopyArticleView copyArticleView = (CopyArticleView) this.target;
                // Casting to Spannable requires the TextView to hold spannable text; all of it is
                // selected and then a long click is performed on the same view.
                Selection.selectAll((Spannable) copyArticleView.textView.getText());
                copyArticleView.textView.performLongClick();
                return;
            case 26:
                NewspaperViewHolder holder = (NewspaperViewHolder) this.target;
                // The new value is the inverse of the issue's current flag; for example,
                // isFavorite true gives favorite false, so setFavorite is asked to clear it.
                holder.favorite = !holder.issue.isFavorite;
                eo.a_2 disposables = holder.disposables;
                co.b_2 completable = new FavoritesUpdater(5).setFavorite(holder.service, holder.issue.cid, holder.favorite).w(yo.a_2.c).p(do_.a_2.a());
                // Completion of the update is handed to a ViewHolderAction for this holder,
                // wrapped in a jo.f_2 observer that is also added to the holder's disposables.
                ViewHolderAction action = new ViewHolderAction(holder, 5);
                jo.f_2 observer = new jo.f_2(action);
                completable.a(observer);
                disposables.c(observer);
                // Runs as soon as the subscribe call returns, using the holder.favorite value set
                // above.
                holder.updateFavoriteState();
                return;
            case 27:
                // The target is itself the listener and receives the clicked view.
                ArticleToolsBlock.ToolsListener toolsListener = (ArticleToolsBlock.ToolsListener) this.target;
                toolsListener.onMenuClick(view);
                return;
            case 28:
                MediaControls mediaControls = ((MediaControls.ButtonListener) this.target).owner;
                // When the player's state is not 1, a message with what 100000, arg1 1 and arg2 0
                // is posted to the controls' handler; otherwise the click does nothing.
                if (mediaControls.player.state != 1) {
                    Handler handler = mediaControls.handler;
                    handler.sendMessage(handler.obtainMessage(100000, 1, 0));
                    return;
                }
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                // Default branch, reached for every type outside 0 to 28: the query is cleared and
                // submitted as empty.
                searchView.setQuery("", true);
                if (searchView.collapsible) {
                    searchView.collapse();
                } else {
                    // A search view that is not collapsible keeps focus on its text field and asks
                    // the input method service to show the soft keyboard for it with no flags.
                    searchView.getSearchEditText().requestFocus();
                    ((InputMethodManager) searchView.getContext().getSystemService("input_method")).showSoftInput(searchView.getSearchEditText(), 0);
                }
                return;
        }
    }
}
