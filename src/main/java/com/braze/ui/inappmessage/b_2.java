/*
 * Routes a single click to one of about thirty unrelated actions, chosen by an integer type fixed
 * when the listener is created. The target object is cast, at click time, to the class that the
 * chosen case expects. Most cases forward to a method on that target, such as dismissing a
 * fragment or calling a listener if one is set. A few do more work of their own: validating a
 * password form, optimistically toggling a favourite while cancelling the previous request, and
 * lazily building a search popup. A type that does not match its target's class fails with
 * ClassCastException on the first click, not at construction.
 */
package com.braze.ui.inappmessage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.g_2;
import androidx.appcompat.view.ContextThemeWrapper;

import analytics.AnalyticsTracker2;

import app.account2.AvatarUploadTask;

import app.dispatch2.BaseActivity;

import app.bundles.BundlePurchaseViewModel;

import app.dialogs.CollectionEditDialog;
import app.dialogs.TextOptionsSheet;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;
import com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsListener;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.CommentsListener;
import com.evsanor.pressreader.android.reading.nativeflow.TranslationBadgeView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.search.SearchView;
import com.pacificmagazines.newidea.R;

import app.component2.AppContainer;

import favorites.FavoriteRepository;

import feed.FeedListener;

import feedback.Feedback;

import feeds.FeedConfig;

import app.articlemenu.FlowViewType;

import events.PageEvent;

import app.publications.hub.PublicationsHubFragment;

import images.ImageViewFragment;

import info.InfoDialog;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.schedulers.Schedulers;

import app.reader.newspaper.IssueInfo;

import java.util.Locale;
import java.util.Objects;

import jo.j_2;

import pp.Intrinsics;

import app.auth2.OrderHelper;

import library.IssueDetailViewModel;
import library.MyLibraryViewModel;

import navigation.NavigationDialog;

import app.account3.PushNotificationsFragment;

import app.handlers.OemOrderFragment;
import oem.RetryHandler;

import app.onboarding.OnboardingStatusController;

import app.order.OrderFragment;

import payment.ui.PaymentOptionsFragment;

import picker.PickerAdapter;
import picker.PickerDialog;

import popup.PopupDialog;

import profile.ProfileFragment;

import app.reading.ResultConsumer;

import routing.RoutedFragment;

import search.SearchCallbacks;
import search.SearchHost;

import sheets.SheetDialog;

import subscriptions.settings.MySubscriptionsFragment;

import text.StringUtils;

import flow.FlowTitles;

import navigation.ActivityTracker;

import app.autotranslate.ContentType;
import app.autotranslate.TranslatedPopup;

import app.hub.PublicationViewModel;
import app.hub.SearchViewModel2;

public final class b_2 implements View.OnClickListener {
    /**
     * Nothing is validated here. The type and the target's class only have to agree when onClick
     * casts the target.
     */
    public b_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;

    /**
     * Each case returns on its own, so exactly one action runs per click. A type outside 0 to 28
     * falls to the default case.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by case 6, as a flag that becomes 1 once the email check passes.
        int valid = 0;
        switch (this.type) {
            // A fresh click listener is created from the wrapper on every click and then handed
            // this view.
            case 0:
                ((DefaultInAppMessageViewWrapper) this.target).createClickListener().onClick(view);
                return;
            case 1:
                PushNotificationsFragment pushFragment = (PushNotificationsFragment) this.target;
                PushNotificationsFragment.Companion pushCompanion = PushNotificationsFragment.companion;
                Intrinsics.f(pushFragment, "this$0");
                pushFragment.dismiss();
                return;
            // An unset viewModel ends the click in an exception rather than a silent return. With
            // a selected service, the bundle repository is reset before unsubscribing. With no
            // service, the click does nothing.
            case 2:
                MySubscriptionsFragment subscriptionsFragment = (MySubscriptionsFragment) this.target;
                int subscriptionsFlag = MySubscriptionsFragment.VISIBLE;
                Intrinsics.f(subscriptionsFragment, "this$0");
                BundlePurchaseViewModel bundlePurchaseViewModel = subscriptionsFragment.viewModel;
                if (bundlePurchaseViewModel == null) {
                    Intrinsics.o("viewModel");
                    throw null;
                }
                Service selectedService = bundlePurchaseViewModel.service;
                if (selectedService != null) {
                    bundlePurchaseViewModel.bundleRepo.reset();
                    bundlePurchaseViewModel.subscriptionRepository.unsubscribe(selectedService);
                    return;
                }
                return;
            // Submits through the presenter with no field checks in this listener.
            case 3:
                ((CreateAccountView) this.target).presenter.submit();
                return;
            case 4:
                ((RequestUserInfoView) this.target).presenter.submit();
                return;
            // Nothing happens when no picker listener is attached.
            case 5:
                PickerDialog pickerDialog = (PickerDialog) this.target;
                int pickerFlag = PickerDialog.Companion.FLAG;
                Intrinsics.f(pickerDialog, "this$0");
                PickerAdapter.PickerListener pickerListener = pickerDialog.listener;
                if (pickerListener != null) {
                    pickerListener.onPicked();
                    return;
                }
                return;
            // Only the email, password and confirmation errors are cleared before checking. The
            // checks then run in a fixed order, and the first failure sets one field error and
            // stops.
            case 6:
                ChangePasswordView changePasswordView = (ChangePasswordView) this.target;
                String newPassword = changePasswordView.passwordField.getEditText().getText().toString();
                String confirmation = changePasswordView.confirmField.getEditText().getText().toString();
                String currentPassword = changePasswordView.currentPasswordField.getEditText().getText().toString();
                changePasswordView.emailField.setError(null);
                changePasswordView.passwordField.setError(null);
                changePasswordView.confirmField.setError(null);
                // The email is required only when emailRequired is set. An empty email then blocks
                // every later check.
                if (changePasswordView.emailRequired && changePasswordView.emailField.getEditText().getText().toString().isEmpty()) {
                    changePasswordView.emailField.setError(changePasswordView.getErrorMessage(R.string.error_empty_email));
                } else {
                    valid = 1;
                }
                // Reached with valid at 1 only if the email check passed.
                if (valid != 0) {
                    // Six characters is the minimum, so "12345" is rejected as too short even when
                    // the confirmation matches, while "123456" goes on to the match check.
                    if (newPassword.length() < 6) {
                        changePasswordView.passwordField.setError(changePasswordView.getErrorMessage(R.string.error_password_short));
                    } else if (!newPassword.equals(confirmation)) {
                        changePasswordView.confirmField.setError(changePasswordView.getErrorMessage(R.string.error_passwords_not_match));
                    } else if (TextUtils.isEmpty(currentPassword)) {
                        changePasswordView.currentPasswordField.setError(changePasswordView.getErrorMessage(R.string.error_password_required));
                    } else {
                        // The fields are read again and passed in the order current password, new
                        // password, email. The email is passed even when it is not required,
                        // possibly as an empty string.
                        changePasswordView.presenter.submit(changePasswordView.currentPasswordField.getEditText().getText().toString(), changePasswordView.passwordField.getEditText().getText().toString(), changePasswordView.emailField.getEditText().getText().toString());
                        return;
                    }
                    return;
                }
                return;
            // Decreases the article font size through the navigation panel.
            case 7:
                NewspaperViewNavigationPanel panel = (NewspaperViewNavigationPanel) this.target;
                int panelFlag = NewspaperViewNavigationPanel.FLAG;
                Objects.requireNonNull(panel);
                panel.applyFontAction(PageEvent.Action.FontDecrease);
                return;
            case 8:
                InfoDialog infoDialog = (InfoDialog) this.target;
                InfoDialog.Companion infoCompanion = InfoDialog.companion;
                Intrinsics.f(infoDialog, "this$0");
                infoDialog.dismiss();
                return;
            // The retry is forwarded only if a callback has been set. Otherwise the click is
            // ignored.
            case 9:
                RetryHandler retryHandler = (RetryHandler) this.target;
                RetryHandler.Companion retryCompanion = RetryHandler.companion;
                Intrinsics.f(retryHandler, "this$0");
                RetryHandler.Callback callback = retryHandler.callback;
                if (callback != null) {
                    callback.onRetry();
                    return;
                }
                return;
            // Starts a download on the issue view model with the fixed arguments 2 and false.
            case 10:
                IssueDetailViewModel vm = (IssueDetailViewModel) this.target;
                OemOrderFragment.Companion oemCompanion = OemOrderFragment.companion;
                Intrinsics.f(vm, "$vm");
                vm.download(2, false);
                return;
            // Forwards the clicked view together with the fragment to its static handler.
            case 11:
                KymWebViewerFragment.handleClick((KymWebViewerFragment) this.target, view);
                return;
            // Closing is delegated to the listener. Without a listener the fragment stays open.
            case 12:
                ImageViewFragment imageViewFragment = (ImageViewFragment) this.target;
                Intrinsics.f(imageViewFragment, "this$0");
                ImageViewFragment.Listener listener = imageViewFragment.listener;
                if (listener != null) {
                    listener.onClose();
                    return;
                }
                return;
            // Leaves selection mode in the library view model.
            case 13:
                MyLibraryViewModel model = (MyLibraryViewModel) this.target;
                int toolbarFlag = ToolbarActionsView.FLAG;
                Intrinsics.f(model, "$model");
                model.setSelectionMode(false);
                return;
            // The onboarding reset and session clear happen only when the account config is
            // enabled. Page 0 is shown in both cases.
            case 14:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int profileFlag = ProfileFragment.FLAG;
                Intrinsics.f(profileFragment, "this$0");
                if (AppContainer.get().getAccount().config.enabled) {
                    OnboardingStatusController.companion.reset();
                    AppContainer.get().getSession().clear();
                }
                profileFragment.showPage(0);
                return;
            // Sends a back press through the activity tracker for the slider's context, not
            // through the slider itself.
            case 15:
                int sliderFlag = PageSliderView.FLAG;
                ActivityTracker.get(((PageSliderView) this.target).getContext()).onBackPressed();
                return;
            // The activity is taken before dismiss so the reference is obtained while the dialog
            // is still attached. The account screen opens only when the prefs report enabled.
            case 16:
                NavigationDialog navigationDialog = (NavigationDialog) this.target;
                NavigationDialog.Companion navigationCompanion = NavigationDialog.companion;
                Intrinsics.f(navigationDialog, "this$0");
                BaseActivity baseActivity = navigationDialog.getActivityAsBase();
                navigationDialog.dismiss();
                if (navigationDialog.getPrefs().isEnabled()) {
                    navigationDialog.openAccount(baseActivity, true);
                    return;
                }
                return;
            case 17:
                PaymentOptionsFragment paymentFragment = (PaymentOptionsFragment) this.target;
                int paymentFlag = PaymentOptionsFragment.FLAG;
                Intrinsics.f(paymentFragment, "this$0");
                paymentFragment.finish();
                return;
            // If the referenced view model is no longer available, get() returns null and the
            // click does nothing.
            case 18:
                SearchResultsArticlesAdapter articlesAdapter = (SearchResultsArticlesAdapter) this.target;
                int holderFlag = SearchResultsArticlesAdapter.Holder.FLAG;
                Intrinsics.f(articlesAdapter, "this$0");
                SearchViewModel2 searchViewModel2 = articlesAdapter.viewModelRef.get();
                if (searchViewModel2 != null) {
                    searchViewModel2.flushPendingArticleSearch();
                    return;
                }
                return;
            // Toggles the current issue's favourite flag. The previous pending request is disposed
            // first, so only the latest click's request stays subscribed.
            case 19:
                PublicationsHubFragment hubFragment = (PublicationsHubFragment) this.target;
                PublicationsHubFragment.Companion hubCompanion = PublicationsHubFragment.companion;
                Intrinsics.f(hubFragment, "this$0");
                PublicationViewModel publicationViewModel = hubFragment.viewModel;
                if (publicationViewModel == null) {
                    Intrinsics.o("viewModel");
                    throw null;
                }
                j_2 previousDisposable = publicationViewModel.pendingDisposable;
                if (previousDisposable != null) {
                    DisposableHelper.dispose(previousDisposable);
                }
                // Without a current issue nothing is toggled, although any earlier pending request
                // has already been disposed.
                IssueInfo issueInfo = publicationViewModel.currentIssue.d();
                if (issueInfo != null) {
                    // The flag is flipped and published before the repository call. For example,
                    // an issue with favorite false shows true at once, before the save completes.
                    issueInfo.favorite = !issueInfo.favorite;
                    androidx.lifecycle.v_2<FavoriteStatus> favoriteStatus = publicationViewModel.favoriteStatus;
                    String code = issueInfo.code;
                    if (code == null) {
                        // A missing issue code is published as an empty string so FavoriteStatus
                        // receives a non-null code.
                        code = "";
                    }
                    favoriteStatus.l(new FavoriteStatus(issueInfo.favorite, code, false));
                    FavoriteRepository favoriteRepository = publicationViewModel.recentCache;
                    OrderHelper.OrderState orderState = publicationViewModel.edition;
                    // With no edition the favourite is saved with a null service.
                    Service service = null;
                    if (orderState != null) {
                        service = orderState.service;
                    }
                    // The request runs on the io scheduler, with callbacks built from the view
                    // model and issue. The resulting disposable is stored so the next click can
                    // cancel it.
                    publicationViewModel.pendingDisposable = (j_2) favoriteRepository.setFavorite(service, issueInfo, issueInfo.favorite)
                            .w(Schedulers.io())
                            .k(new ResultConsumer(publicationViewModel, issueInfo, 7))
                            .j(new AvatarUploadTask(publicationViewModel, issueInfo, 1))
                            .s();
                    return;
                }
                return;
            // The translation popup is shown only when translation is enabled in the view's
            // config.
            case 20:
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
                TranslationBadgeView translationBadgeView = articleDetailsView.translationBadge;
                if (articleDetailsView.state.config.translationEnabled) {
                    ContextThemeWrapper themedContext = new ContextThemeWrapper(articleDetailsView.getContext(), R.style.Theme_Pressreader);
                    TranslatedPopup translatedPopup = new TranslatedPopup(themedContext);
                    // translated from the language of the article as bound (viewModel), not of its translated copy
                    String language = articleDetailsView.viewModel.article.language;
                    String languageCode = articleDetailsView.viewModel.article.language;
                    // The display name comes from the default locale. For example, a code of "fr"
                    // gives "French" on an English device.
                    FlowTitles.FlowTitle flowTitle = new FlowTitles.FlowTitle(language, new Locale(languageCode).getDisplayName(), null);
                    // Auto-translation is reported when the badge is in AUTO_TRANSLATION mode or
                    // the view shows plain text.
                    boolean autoTranslation = translationBadgeView.mode == TranslationBadgeView.Mode.AUTO_TRANSLATION
                            || articleDetailsView.viewType == FlowViewType.TextView;
                    translatedPopup.bind(flowTitle, articleDetailsView.contentSource, ContentType.ARTICLE_DETAILS, AnalyticsTracker2.FlowType.DOWNLOADED_ARTICLE, autoTranslation, new ArticleDetailsListener(articleDetailsView));
                    // The popup is anchored to the translation badge.
                    translatedPopup.showAtView(translationBadgeView);
                    return;
                }
                return;
            // A missing service2 counts as no user name. A user with a name opens the comments,
            // and anyone else is sent to requestComment with null and 0.
            case 21:
                RawCommentsThreadView commentsThreadView = (RawCommentsThreadView) this.target;
                if (!StringUtils.isEmpty(commentsThreadView.service2 == null ? null : commentsThreadView.service2.userName)) {
                    ArticleDetailsView.openComments(((CommentsListener) commentsThreadView.listener).article);
                    return;
                } else {
                    ((CommentsListener) commentsThreadView.listener).requestComment(null, 0);
                    return;
                }
            // Deletes the currently selected collection, passing a g_2 callback built from the
            // dialog and false as the last argument.
            case 22:
                CollectionEditDialog editDialog = (CollectionEditDialog) this.target;
                editDialog.deleteCollection(editDialog.selectedCollection, new g_2(editDialog, 11), false);
                return;
            // Feedback is played, then the bar is recentred around the session position.
            case 23:
                SeekBar seekBar = (SeekBar) this.target;
                Feedback.instance.play();
                // With max 10, middle is (10 + 1) / 2 = 5, so position 0 sets progress 5 and
                // position -2 sets 3. With max 9, middle is 10 / 2 = 5.
                int middle = (seekBar.getMax() + 1) / 2;
                seekBar.setProgress(AppContainer.get().getSession().getPosition() + middle);
                return;
            // Clears the loading state on the feed listener.
            case 24:
                FeedListener feedListener = (FeedListener) this.target;
                FeedConfig.Companion feedCompanion = FeedConfig.companion;
                Intrinsics.f(feedListener, "$listener");
                feedListener.setLoading(false);
                return;
            // Opens the text options sheet using the tool block's context.
            case 25:
                ArticleToolsBlock articleToolsBlock = (ArticleToolsBlock) this.target;
                ArticleToolsBlock.ArticleToolsPolicy articleToolsPolicy = ArticleToolsBlock.companion;
                Intrinsics.f(articleToolsBlock, "this$0");
                Context context = articleToolsBlock.getContext();
                Intrinsics.e(context, "context");
                new TextOptionsSheet(context).show();
                return;
            // prepare runs on every click, before the popup is created or reused.
            case 26:
                SearchView searchView = ((SearchHost) this.target).binding.searchView;
                searchView.prepare();
                // The popup is built once and reused afterwards. The service it receives is the
                // one current at creation time, and it is given links back to the search view and
                // its callbacks.
                if (searchView.popup == null) {
                    Activity activity = searchView.getActivity();
                    Service currentService = AppContainer.get().getServiceState().getService();
                    PopupDialog popup = new PopupDialog(activity, null, currentService);
                    searchView.popup = popup;
                    popup.searchView = searchView;
                    popup.callbacks = new SearchCallbacks(searchView);
                }
                // Opens advanced search seeded with the current query.
                searchView.popup.showAdvSearch(searchView.getQuery());
                return;
            // Back is handled only when a router fragment is found. Otherwise the click does
            // nothing.
            case 27:
                RoutedFragment routedFragment = (RoutedFragment) this.target;
                int routedFlag = RoutedFragment.FLAG;
                Intrinsics.f(routedFragment, "this$0");
                RouterFragment routerFragment = routedFragment.getRouterFragment();
                if (routerFragment != null) {
                    routerFragment.handleBack();
                    return;
                }
                return;
            // The listener hears about the dismissal before the dialog is dismissed, and the
            // dialog is dismissed even without a listener.
            case 28:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                SheetDialog.Listener sheetListener = sheetDialog.listener;
                if (sheetListener != null) {
                    sheetListener.onDismissed();
                }
                sheetDialog.dismiss();
                return;
            // Any type not matched above, including negative values, is treated as an order
            // fragment and submits the order if it is ready.
            default:
                OrderFragment orderFragment = (OrderFragment) this.target;
                int orderFlag = OrderFragment.FLAG;
                Intrinsics.f(orderFragment, "this$0");
                orderFragment.submitOrderIfReady();
                return;
        }
    }
}
