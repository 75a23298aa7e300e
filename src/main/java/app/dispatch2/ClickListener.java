/*
 * Routes clicks from many unrelated views through one View.OnClickListener. kind, fixed at
 * construction, picks a branch that casts target to a specific type and runs one action on it.
 * Kinds 0 to 28 have their own cases, and any other value treats target as a video player
 * controller. Actions include calling a listener, callback or view model held by target, going
 * back, dismissing, closing and navigating. A kind that does not match target's type fails with
 * ClassCastException when the click happens, not at construction.
 */
package app.dispatch2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.mirovik.ui.HotSpotFloatingButton;
import com.evsanor.pressreader.android.localstore.LocalStoreToolBar;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.newspaperview.PageViewToolbar;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.view.SearchView;
import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView;
import com.pacificmagazines.newidea.R;
import com.twitter.sdk.android.tweetcomposer.ComposerController;
import com.twitter.sdk.android.tweetcomposer.ComposerView;
import com.twitter.sdk.android.tweetui.PlayerController;

import app.auth2.LoadState;
import app.component2.AppContainer;
import app.dialogs.CollectionEditDialog;
import app.navigation.NavEvent;
import app.navigation.PaymentViewModel;
import logging.Log2;
import article.ArticleFragment;
import articleactions.ArticleActionListener;
import app.dispatch2.BaseActivity;
import fragments.BaseFragment;
import checkout.CheckoutFragment;
import collectionevents.CollectionEvent;
import content.ContentFragment;
import bus.EventBus;
import feed.FeedFragment;
import feed.FeedIntent;
import flow.ArticleFlowAdapter;
import functions.Callback;
import homefeed2.FeedSectionView;
import mirovik.HotSpotPopupHost;
import screens.ScreenAction;
import screens.ScreenFragment;
import sheets.OptionsSheet;
import toolbar.ToolbarModel;
import app.handlers.FreeTrialExpiredFragment;
import trial.TrialPromptFragment;
import navigation.ActivityTracker;
import values.Empty;
import viewmodels.ContentViewModel;
import welcome.WelcomeEvent;
import welcome.WelcomeFragment;

/**
 * Click listener shared by many views; {@code kind} selects the action run on {@code target}.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Must match target's runtime type, because each branch casts without checking.
     */
    public final int kind;
    public final Object target;

    public ClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = (Fragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 1:
                ((BaseUserInfoView) target).submit();
                break;
            case 2: {
                ScreenFragment screen = (ScreenFragment) target;
                screen.onAction(ScreenAction.Clicked.INSTANCE);
                break;
            }
            case 3: {
                DialogFragment dialog = (DialogFragment) target;
                dialog.dismiss();
                break;
            }
            case 4: {
                HotSpotFloatingButton hotSpotFloatingButton = (HotSpotFloatingButton) target;
                Log2.Logger logger = Log2.DEFAULT;
                logger.tag("HotSpotFloatingButton");
                logger.debug("show popup");
                BaseActivity activity = (BaseActivity) ActivityTracker.getActivity(hotSpotFloatingButton.getContext());
                // The popup is shown only when the resolved activity implements HotSpotPopupHost;
                // otherwise the click only logs.
                if (activity instanceof HotSpotPopupHost) {
                    ((HotSpotPopupHost) activity).showHotSpotPopup();
                    break;
                }
                break;
            }
            case 5: {
                ArticleFragment fragment = (ArticleFragment) target;
                ArticleActionListener listener = fragment.actionListener;
                // With no action listener attached, the click is ignored.
                if (listener != null) {
                    listener.onArticleAction(fragment.getViewModel().getArticle());
                }
                break;
            }
            case 6:
                // Goes back through the activity that hosts the toolbar's context.
                ActivityTracker.getActivity(((LocalStoreToolBar) target).getContext()).onBackPressed();
                break;
            case 7:
                ((NewspaperViewNavigationPanel) target).onToolClick(ToolbarModel.Tool.Font);
                break;
            case 8: {
                PageViewToolbar toolbar = (PageViewToolbar) target;
                toolbar.onToolClick(ToolbarModel.Tool.Share, toolbar.findViewById(R.id.tools_share));
                break;
            }
            case 9: {
                ContentFragment fragment = (ContentFragment) target;
                ContentViewModel viewModel = fragment.viewModel;
                // An unset viewModel throws here instead of the click being ignored.
                if (viewModel == null) {
                    throw new IllegalStateException("viewModel has not been initialized");
                }
                // The state is set to Loading before load() runs, so observers see the loading
                // state first.
                viewModel.state.setValue(new LoadState.Loading<>());
                viewModel.load();
                break;
            }
            case 10: {
                TrialPromptFragment fragment = (TrialPromptFragment) target;
                TrialPromptFragment.Listener listener = fragment.listener;
                // A null listener makes the click a no-op.
                if (listener != null) {
                    listener.onClick();
                }
                break;
            }
            case 11: {
                FreeTrialExpiredFragment fragment = (FreeTrialExpiredFragment) target;
                FreeTrialExpiredFragment.Listener listener = fragment.getListener();
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                break;
            }
            case 12: {
                BaseFragment fragment = (BaseFragment) target;
                RouterFragment routerFragment = fragment.getRouterFragment();
                // Back is handled only when a router fragment is found.
                if (routerFragment != null) {
                    routerFragment.handleBack();
                }
                break;
            }
            case 13: {
                CheckoutFragment fragment = (CheckoutFragment) target;
                PaymentViewModel viewModel = fragment.getViewModel();
                Bundle bundle = new Bundle();
                // The bundle carries return_to_payment=true, and 2002 travels with the navigation
                // event as its code.
                bundle.putBoolean("return_to_payment", true);
                viewModel.navigate(new NavEvent.Navigate(NavEvent.Destination.AuthorizeAccount, bundle, 2002));
                break;
            }
            case 14: {
                BaseActivity activity = (BaseActivity) target;
                // Main is opened through this activity's router before the activity finishes.
                AppContainer.getInstance().getNavigator().openMain(activity.getMainRouter(), null);
                activity.finish();
                break;
            }
            case 15:
                RawCommentsThreadView rawCommentsThreadView = (RawCommentsThreadView) target;
                // backRunnable runs here only when confirmDiscardIfDirty returns false; when it
                // returns true, the runnable has been handed to it instead.
                if (!rawCommentsThreadView.confirmDiscardIfDirty(rawCommentsThreadView.backRunnable)) {
                    rawCommentsThreadView.backRunnable.run();
                    break;
                }
                break;
            case 16: {
                CollectionEditDialog dialog = (CollectionEditDialog) target;
                // Changes are applied before the result is read and passed to close.
                dialog.applyChanges();
                dialog.close(dialog.getResult());
                break;
            }
            case 17: {
                View textView = (TextView) target;
                // Forwards the click to the text view's own click listener.
                textView.callOnClick();
                break;
            }
            case 18:
                ((FeedSectionView) target).onHeaderClick();
                break;
            case 19: {
                ArticleToolsBlock.ToolsListener listener = (ArticleToolsBlock.ToolsListener) target;
                listener.onComment();
                break;
            }
            case 20: {
                Collection collection = (Collection) target;
                EventBus eventBus = EventBus.INSTANCE;
                // A collection event of type 0 carrying the clicked collection is posted on the
                // shared bus.
                eventBus.post(new CollectionEvent(0, collection));
                break;
            }
            case 21:
                ((ArticleFlowAdapter) target).retry();
                break;
            case 22:
                ((OptionsSheet) target).dismiss();
                break;
            case 23:
                ((SearchView) target).setExpanded(false);
                break;
            case 24: {
                // clickAction may be null, in which case the click does nothing.
                Callback<Empty> clickAction = ((SettingsItemView) target).clickAction;
                if (clickAction != null) {
                    clickAction.invoke();
                    break;
                }
                break;
            }
            case 25:
                ((FeedFragment) target).handle(new FeedIntent.Clicked());
                break;
            case 26:
                ((WelcomeFragment) target).getViewModel().onEvent(WelcomeEvent.Clicked.INSTANCE);
                break;
            case 27: {
                com.evsanor.pressreader.android.view.SearchView searchView = (com.evsanor.pressreader.android.view.SearchView) target;
                // Collapses the view and clears the query before notifying, so onCleared sees an
                // empty field.
                searchView.setCollapsed(true);
                searchView.getSearchEditText().setText("");
                com.evsanor.pressreader.android.view.SearchView.Listener listener = searchView.listener;
                if (listener != null) {
                    listener.onCleared();
                }
                break;
            }
            case 28: {
                ComposerView composerView = (ComposerView) target;
                ComposerController.ComposerCallbacks callbacks = composerView.callbacks;
                String tweetText = composerView.getTweetText();
                ((ComposerController.ComposerCallbacksImpl) callbacks).onTweetPost(tweetText);
                break;
            }
            default: {
                // Toggles the video controls
                PlayerController controller = (PlayerController) target;
                // Any state other than VISIBLE, including INVISIBLE, switches the controls to
                // VISIBLE.
                if (controller.videoControlView.getVisibility() == View.VISIBLE) {
                    controller.videoControlView.setVisibility(View.GONE);
                } else {
                    controller.videoControlView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
