/*
 * Acts as one RxJava Consumer whose behaviour is chosen by kind. The target field holds the object
 * each branch works on, and accept's argument holds the emitted value. Most branches cast target
 * to a screen, view model, presenter or service, then update its state, post an event or trigger a
 * reload. Many branches ignore the emitted value completely. If kind does not match the runtime
 * types of target or the value, a ClassCastException is thrown. Kind 16 has no case of its own, so
 * like any unlisted kind it falls into the default branch, which stores a query string on an
 * IssueDetailViewModel.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.bundles.CallbackDispatcher;
import account.details.CallbackReceiver;

import app.auth.DeviceAuthorizer;
import app.auth2.AccountResponse;
import app.auth2.LoadState;
import app.auth2.ServiceReachabilityManager;
import app.auth2.UserSocialProfile;
import app.books.DefaultBooksRepository;
import app.collections.CollectionsViewModel;
import app.component2.AppContainer;
import app.download.Edition;
import app.presenters.CallbackConsumer;
import app.presenters.DialogCloseListener;

import bookmarks.BookmarksFragment;

import bus.EventBus;

import campaign.CampaignFragment;

import catalog.CatalogViewModel;

import codes.CodeEntryFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.books.model.PagedResultMetadata;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;
import com.pacificmagazines.newidea.R;

import components.ComponentState;

import contacts.ContactsPresenter;

import document.DocumentFragment;

import downloads.DownloadsViewModel;

import editions.EditionsEvent;
import editions.EditionsViewModel;

import events.ComponentEvent;
import events.ItemEvent;
import events.LoginEvent;

import feed.FeedController;
import feed.FeedFragment;

import hotspot.FeatureState;
import hotspot.HotspotCampaign;
import hotspot.HotspotService;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import library.IssueDetailViewModel;
import library.MyLibraryViewModel;

import logging.Log2;

import newspapers.NewspapersFragment;

import profile.ProfileEvent;
import profile.ProfileViewModel;

import progress.ProgressEvent;

import publications.PublicationsPresenter;

import resources.ResourceUrlDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import screens.DialogClickListener;
import screens.ItemsEvent;
import screens.ItemsViewModel;

import services.ServiceStore;

import social.SocialLogin;

import themes.CampaignTheme;
import themes.CampaignThemes;

import trial.dialogs.ErrorDialogCancelListener;
import trial.dialogs.ErrorDialogClickListener;
import trial.dialogs.TrialEligibilityPresenter;

import util.Streams;

import mvi.BaseViewModel;

public final class ResultConsumer implements Consumer {
    public final Object target;
    /**
     * Selects the branch taken in accept. It is fixed at construction, so an instance always
     * performs the same action.
     */
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p) {
        switch (kind) {
            case 0: {
                CreateAccountView createAccountView = (CreateAccountView)target;
                // Only the response's data part is passed on, and a null response throws
                // NullPointerException here.
                createAccountView.handleAccountResponse(((AccountResponse) p).getData());
                return;
            }
            case 1: {
                BaseViewModel itemsViewModel = (ItemsViewModel) target;
                // The emitted value is ignored, and any emission counts as the items having
                // loaded.
                itemsViewModel.postEvent(new ItemsEvent.Loaded());
                return;
            }
            case 2: {
                SocialLogin.Callback callback = (SocialLogin.Callback) target;
                JsonElement element = (JsonElement) p;
                // A null element, or an authKey that is missing or JSON null, ends in
                // onFailed(null). A value that is not a JSON object makes getAsJsonObject throw
                // IllegalStateException.
                if (element != null) {
                    JsonObject json = element.getAsJsonObject();
                    JsonElement authKey = json.get("authKey");
                    // isUserNew is true if either spelling of the key is present and true. For
                    // example, {"IsUserNew":true} gives true, and a response with neither key
                    // gives false.
                    boolean isUserNew = json.has("isUserNew") && json.get("isUserNew").getAsBoolean()
                            || json.has("IsUserNew") && json.get("IsUserNew").getAsBoolean();
                    // On success the callback gets the key's string form, and the return skips the
                    // failure call below.
                    if (authKey != null && !authKey.isJsonNull()) {
                        callback.onAuthorized(authKey.getAsString(), isUserNew);
                        return;
                    }
                }
                callback.onFailed(null);
                return;
            }
            case 3:
                ((FeedFragment) target).reload();
                return;

            case 4:
                ((FeedController) target).source.reset();
                return;

            case 5: {
                TrialEligibilityPresenter presenter = (TrialEligibilityPresenter) target;

                // Any emission is treated as a network failure. The error dialog offers only a
                // cancel button, and both that button and a back-press cancel go to the presenter
                // through listeners built with kind 0.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(presenter.getContext());
                alertDialog.setTitle(R.string.error_dialog_title);
                alertDialog.setMessage(R.string.error_network_error);

                alertDialog.setNegativeButton(R.string.btn_cancel, new ErrorDialogClickListener(presenter, 0));
                alertDialog.setOnCancelListener(new ErrorDialogCancelListener(presenter, 0));
                alertDialog.show();
                return;
            }
            case 6: {
                CampaignFragment fragment = (CampaignFragment) target;
                HotspotCampaign loadedCampaign = (HotspotCampaign) p;
                // The campaign is stored first because the rest of this branch reads it back from
                // fragment.campaign.
                fragment.campaign = loadedCampaign;
                String providerId = loadedCampaign.provider.id;
                CampaignTheme theme = null;
                // A theme exists only for providers registered in CampaignThemes.providers, so an
                // unknown provider leaves theme null.
                if (CampaignThemes.providers.containsKey(providerId)) {
                    theme = CampaignThemes.providers.get(providerId).create();
                }
                fragment.theme = theme;
                if (theme != null) {
                    // applyTheme is posted to contentView's message queue, so it runs later on the
                    // UI thread instead of immediately.
                    fragment.contentView.post(() -> fragment.applyTheme());
                } else {
                    // Without a theme the progress view is hidden, a connection error toast is
                    // shown and the fragment is closed. The code below still runs and fills in the
                    // views.
                    fragment.progressView.setVisibility(View.GONE);
                    Toast.makeText(fragment.getActivity(), R.string.error_connection, Toast.LENGTH_SHORT).show();
                    fragment.close();
                }
                // The main-thread subscription to hotspot updates is kept in disposables with the
                // fragment's other subscriptions.
                fragment.disposables.add(HotspotService.updates().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackReceiver(fragment, 4)));
                final HotspotCampaign campaign = fragment.campaign;
                boolean empty = TextUtils.isEmpty(campaign.backgroundColor);
                // -16777216 equals 0xFF000000, which is opaque black in ARGB. It is used when the
                // campaign gives no background color.
                int backgroundColor = -16777216;
                if (!empty) {
                    // OR-ing with 0xFF000000 forces full alpha, so a parsed "#80FF0000" becomes
                    // 0xFFFF0000. parseColor throws IllegalArgumentException for a string it
                    // cannot parse.
                    backgroundColor = 0xFF000000 | Color.parseColor(campaign.backgroundColor);
                }
                fragment.contentView.setBackgroundColor(backgroundColor);
                // The gradient runs from the same RGB at zero alpha to the opaque color. For
                // 0xFF102030 it starts at 0x00102030.
                fragment.gradientView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFFF & backgroundColor, backgroundColor }));
                if (TextUtils.isEmpty(campaign.logoUrl)) {
                    fragment.logoView.setVisibility(View.GONE);
                }
                else {
                    fragment.logoView.setVisibility(View.VISIBLE);
                    // With a logo URL present, a second hotspot-updates subscription is added, and
                    // this one also carries the campaign.
                    fragment.disposables.add(HotspotService.updates().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackReceiver(fragment, campaign, 2)));
                }
                fragment.titleView.setTextColor(campaign.textColor);
                fragment.descriptionView.setTextColor(campaign.textColor);
                fragment.footerView.setTextColor(campaign.textColor);
                fragment.titleView.setText(campaign.title);
                if (!TextUtils.isEmpty(campaign.description)) {
                    fragment.descriptionView.setText(campaign.description);
                }
                else {
                    fragment.descriptionView.setVisibility(View.GONE);
                }
                // The action button is visible only when status is exactly 40.
                fragment.actionButton.setVisibility(campaign.status != 40 ? View.GONE : View.VISIBLE);
                int color;
                // An empty buttonColor falls back to the app's main green color resource.
                if (TextUtils.isEmpty(campaign.buttonColor)) {
                    color = fragment.getResources().getColor(R.color.pressreader_main_green);
                }
                else {
                    color = Color.parseColor(campaign.buttonColor);
                }
                fragment.actionButton.setBackgroundColor(color);
                // The all-issues-claimed dialog appears when the fragment is attached and either
                // status is not 40 or no issues remain. For example, status 40 with
                // remainingIssues 3 shows nothing, while status 40 with 0 shows the dialog.
                if (fragment.getActivity() != null && (campaign.status != 40 || campaign.remainingIssues == 0)) {
                    FragmentActivity activity = fragment.getActivity();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.campaign_all_issues_claimed);
                    builder.setMessage(R.string.campaign_all_issues_claimed_description);
                    builder.setPositiveButton(R.string.close, new DialogCloseListener(fragment, 2));
                    // The hotspots button is added only when hotspots are enabled in the app
                    // config.
                    if (AppContainer.get().getConfig().hotspots.enabled) {
                        builder.setNegativeButton(R.string.hotspots, new DialogClickListener(fragment, 1));
                    }
                    builder.show();
                }
                return;
            }
            case 7: {
                final ServiceReachabilityManager manager = (ServiceReachabilityManager)target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Services are checked only while connectivity reports a connection, and otherwise
                // the emission is dropped.
                if (manager.connectivity.isConnected()) {
                    ServiceReachabilityManager.checkServices(manager);
                    return;
                }
                return;
            }
            case 8: {
                final DownloadsViewModel downloadsViewModel = (DownloadsViewModel)target;
                final Map states = (Map)p;
                Intrinsics.checkNotNullParameter(downloadsViewModel, "this$0");
                // The whole state map is passed to statesSubject subscribers unchanged.
                downloadsViewModel.statesSubject.onNext(states);
                return;
            }
            case 9:
                ((Log2.Logger) target).log((Throwable) p);
                return;
            case 10: {
                ContactsPresenter contactsPresenter = (ContactsPresenter)target;
                Intrinsics.checkNotNullParameter(contactsPresenter, "this$0");
                contactsPresenter.refresh();
                return;
            }
            case 11: {
                final String componentElementId = (String)target;
                final ComponentState componentState = (ComponentState)p;
                // Here target is the component element id, not a view object. The event pairs that
                // id with the emitted state on the shared EventBus.
                EventBus.instance.post(new ComponentEvent(componentElementId, componentState));
                return;
            }
            case 12: {
                final Service service = (Service)target;
                final UserSocialProfile profile = (UserSocialProfile)p;
                Intrinsics.checkNotNullParameter(service, "$service");
                // The store is written only when the first, last or user name differs. areEqual
                // treats two nulls as equal, so an unchanged profile causes no update.
                if (!Intrinsics.areEqual(service.firstName, profile.firstName) || !Intrinsics.areEqual(service.lastName, profile.lastName) || !Intrinsics.areEqual(service.userName, profile.userName)) {
                    service.userName = profile.userName;
                    service.firstName = profile.firstName;
                    service.lastName = profile.lastName;
                    ServiceStore.update(service);
                }
                return;
            }
            case 13: {
                final DefaultBooksRepository booksRepository = (DefaultBooksRepository)target;
                final BookPagedResult result = (BookPagedResult)p;
                Intrinsics.checkNotNullParameter(booksRepository, "this$0");
                final PagedResultMetadata metadata = result.getMetadata();
                Integer value;
                // Missing metadata or a missing total count is treated as zero books.
                if (metadata == null || (value = metadata.getTotalCount()) == null) {
                    value = 0;
                }
                int hasBooks;
                if (value > 0) {
                    hasBooks = 1;
                }
                else {
                    hasBooks = 0;
                }
                // hasBooks is true only when the total count is above zero. For example, a count
                // of 5 gives true and null metadata gives false.
                booksRepository.hasBooks = new LoadState.LoadStateError<>(hasBooks != 0, false);
                return;
            }
            case 14: {
                final ResourceUrlDownloader downloader = (ResourceUrlDownloader)target;
                final Throwable error = (Throwable)p;
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                Log2.Logger logger = Log2.logger;
                String tag = downloader.TAG;
                Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                // The tag is set on the shared logger before logging, so the error is recorded
                // under this downloader's tag.
                logger.tag(tag);
                logger.log(error);
                return;
            }
            case 15: {
                final DocumentFragment documentFragment = (DocumentFragment)target;
                final ProgressEvent event = (ProgressEvent)p;
                Intrinsics.checkNotNullParameter(documentFragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                // Only the adapter entry for the event item's id is updated, and then the
                // selection is refreshed.
                documentFragment.getAdapter().update(event.item.id);
                documentFragment.refreshSelection();
                return;
            }
            case 17: {
                final ProfileViewModel profileViewModel = (ProfileViewModel)target;
                final LoginEvent loginEvent = (LoginEvent)p;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // The service from the login event is stored on the view model, and the same
                // object is sent in ServiceUpdated.
                Service loggedInService = profileViewModel.service = loginEvent.service;
                profileViewModel.postEvent(new ProfileEvent.ServiceUpdated(loggedInService));
                return;
            }
            case 18: {
                final Main main = (Main)target;
                final Service originalService = (Service)p;
                Intrinsics.checkNotNullParameter(main, "this$0");
                Intrinsics.checkNotNullExpressionValue(originalService, "it");
                // Both router stacks are reset. If either router property is null, a call that
                // always throws UninitializedPropertyAccessException naming that property is made,
                // so the following throw null is never reached.
                final RouterFragment routerFragment = main.routerFragment;
                if (routerFragment != null) {
                    routerFragment.resetStack();
                    final RouterFragment dialogRouterFragment = main.dialogRouterFragment;
                    if (dialogRouterFragment != null) {
                        dialogRouterFragment.resetStack();
                        // The migration dialog is shown only for a service that is not active, and
                        // only after both stacks are reset.
                        if (!originalService.isActive()) {
                            main.showMigrationDialog();
                        }
                        return;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("routerFragment");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogRouterFragment");
                throw null;
            }
            case 19: {
                final EditionsViewModel editionsViewModel = (EditionsViewModel) target;
                Intrinsics.checkNotNullParameter(editionsViewModel, "this$0");
                // postValue delivers Refresh to observers on the main thread, so this branch works
                // from any thread.
                editionsViewModel.events.postValue(new EditionsEvent.Refresh());
                return;
            }
            case 20: {
                final CodeEntryFragment codeEntryFragment = (CodeEntryFragment) target;
                final String code = (String) p;
                Intrinsics.checkNotNullParameter(codeEntryFragment, "this$0");
                final DeviceAuthorizer checker = codeEntryFragment.checker;
                if (checker != null) {
                    // The entered code and the service name from the fragment's args go to the
                    // authorizer. The result goes to a CallbackConsumer built with kind 16, and
                    // errors go to a CallbackDispatcher built with kind 22.
                    final Single single = checker.check(code, codeEntryFragment.args.serviceName);
                    final CallbackConsumer callbackConsumer = new CallbackConsumer(codeEntryFragment, 16);

                    final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(codeEntryFragment, 22);
                    single.subscribe(new ConsumerSingleObserver<>(callbackConsumer, callbackDispatcher));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("checker");
                throw null;
            }
            case 21: {
                final CollectionsViewModel collectionsViewModel = (CollectionsViewModel)target;
                final FeatureState featureState = (FeatureState)p;
                Intrinsics.checkNotNullParameter(collectionsViewModel, "this$0");
                final MutableLiveData liveData = collectionsViewModel.featureState;
                Intrinsics.checkNotNullExpressionValue(featureState, "it");
                // The emitted feature state is wrapped in LoadStateError with false and posted. A
                // null state throws NullPointerException first.
                liveData.postValue(new LoadState.LoadStateError<>(featureState, false));
                return;
            }
            case 22:
                ((NewspaperDownloadProgress)target).setState((NewspaperDownloadProgress.DownloadState) p, -1);
                return;
            case 23:
                ((BookmarksFragment) target).onItemSelected(((ItemEvent) p).item);
                return;
            case 24: {
                CatalogViewModel catalogViewModel = (CatalogViewModel) target;
                Intrinsics.checkNotNullParameter(catalogViewModel, "this$0");
                // The catalog state is replaced with a loading state that carries no data,
                // whatever value was emitted.
                catalogViewModel.state = new LoadState.LoadStateLoading<>(null, 3);
                return;
            }
            case 25: {
                PublicationsPresenter publicationsPresenter = (PublicationsPresenter) target;
                Intrinsics.checkNotNullParameter(publicationsPresenter, "this$0");
                publicationsPresenter.reload();
                return;
            }
            case 26: {
                NewspapersFragment newspapersFragment = (NewspapersFragment) target;
                Intrinsics.checkNotNullParameter(newspapersFragment, "this$0");

                final Service currentService = AppContainer.get().getServiceManager().getCurrentService();
                // Nothing happens when there is no current service.
                if(currentService != null)
                    newspapersFragment.onServiceChanged(currentService);
                return;
            }
            case 27: {
                final ToolbarActionsView toolbarActionsView = (ToolbarActionsView) target;
                final Set items = (Set)p;
                Intrinsics.checkNotNullParameter(toolbarActionsView, "this$0");
                Intrinsics.checkNotNullExpressionValue(items, "items");
                // Adds up the sizes of the files in each selected edition's directory. listFiles
                // is not recursive, so files inside subdirectories are not added.
                Iterator iterator = items.iterator();
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    final File directory = ((Edition)iterator.next()).getDirectory(true);
                    File[] files;
                    long size;
                    // A null directory, one whose listing returns null, or an empty one adds zero.
                    // For example, two files of 1000 and 500 bytes add 1500.
                    if (directory != null && (files = directory.listFiles()) != null && files.length > 0) {
                        size = 0L;
                        for (File file : files) {
                            size = file.length() + size;
                        }
                    } else {
                        size = 0L;
                    }
                    totalSize += size;
                }
                ((TextView)toolbarActionsView.findViewById(R.id.selection_size)).setText(items.isEmpty() ? "" : String.format("%d / %s", items.size(), Streams.formatSize(totalSize)));
                // Delete and lock need an edition that is not locked, unlock needs a locked one.
                boolean allLocked = true;
                // allLocked stays true for an empty set, so canLock is false when nothing is
                // selected.
                for (Object item : items) {
                    if (!((Edition) item).locked) {
                        allLocked = false;
                        break;
                    }
                }
                final boolean canLock = !allLocked;
                boolean anyLocked = false;
                // anyLocked is false for an empty set, so unlock is also disabled when nothing is
                // selected.
                for (Object item : items) {
                    if (((Edition) item).locked) {
                        anyLocked = true;
                        break;
                    }
                }
                final boolean canUnlock = anyLocked;
                final Context context = toolbarActionsView.getContext();
                final int disabledColor = ContextCompat.getColor(context, R.color.navigation_text_color_disabled);
                final Context themedContext = toolbarActionsView.getContext();
                Intrinsics.checkNotNullExpressionValue(themedContext, "context");
                final TypedValue typedValue = new TypedValue();
                // Enabled icons use the theme's colorTintPrimary. Passing true resolves
                // references, so data holds the final color value.
                themedContext.getTheme().resolveAttribute(R.attr.colorTintPrimary, typedValue, true);
                int data = typedValue.data;
                int lockColor;
                if (canLock) {
                    lockColor = data;
                }
                else {
                    lockColor = disabledColor;
                }
                ((ImageView)toolbarActionsView.findViewById(R.id.delete)).setColorFilter(new PorterDuffColorFilter(lockColor, PorterDuff.Mode.SRC_IN));
                ((ImageView)toolbarActionsView.findViewById(R.id.lock)).setColorFilter(new PorterDuffColorFilter(lockColor, PorterDuff.Mode.SRC_IN));
                ((ImageView)toolbarActionsView.findViewById(R.id.delete)).setEnabled(canLock);
                ((ImageView)toolbarActionsView.findViewById(R.id.lock)).setEnabled(canLock);
                // Unlock has its own flag, so a mix of locked and unlocked editions enables all
                // three icons.
                int unlockColor = canUnlock ? data : disabledColor;
                ((ImageView)toolbarActionsView.findViewById(R.id.unlock)).setColorFilter(new PorterDuffColorFilter(unlockColor, PorterDuff.Mode.SRC_IN));
                ((ImageView)toolbarActionsView.findViewById(R.id.unlock)).setEnabled(canUnlock);
                return;
            }
            case 28: {
                final MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel)target;
                final List feed = (List)p;
                Intrinsics.checkNotNullParameter(myLibraryViewModel, "this$0");
                // Loading a new feed turns selection mode off, and false is pushed to observers
                // before the new issues are emitted.
                myLibraryViewModel.selectionMode = false;
                myLibraryViewModel.selectionModeState.onNext(false);
                myLibraryViewModel.issuesState.onNext(feed);
                return;
            }
            default: {
                final IssueDetailViewModel issueDetailViewModel = (IssueDetailViewModel)target;
                final String query = (String)p;
                Intrinsics.checkNotNullParameter(issueDetailViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(query, "it");
                // A null value throws NullPointerException before the query is stored.
                issueDetailViewModel.query = query;
                return;
            }
        }
    }
}
