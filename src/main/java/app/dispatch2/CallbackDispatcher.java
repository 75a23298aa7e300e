/*
 * Routes callbacks from many listener and functional interfaces to a single object that holds a
 * target and an integer kind. Each interface method casts the target and its arguments to the
 * types it expects for that kind, then acts on them. accept covers most kinds: it turns errors,
 * bus events and loaded data into state changes, reloads, cache resets and file writes, and it
 * renders PDF tiles. The other methods group cursor rows, merge paired results, filter events,
 * build a user profile, read a Firebase token, register an analytics listener, subscribe to a
 * topic and open dialogs. Checked exceptions are rethrown unchanged through sneakyThrow, and a
 * target whose type does not match the kind fails with a ClassCastException at the cast.
 */
package app.dispatch2;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileCallbacks;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.pageslider.PageLoader;
import com.evsanor.pressreader.android.pageslider.PageSliderPageView;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;
import com.evsanor.pressreader.android.view.model.UserInfo;

import ep.odyssey.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import access.AccessViewModel;
import account.AccountDialog;
import account.AccountState;
import account.AccountViewModel;
import actions.ActionDialog;
import app.api.ImageUrls;
import app.auth2.AuthorizationPrompt;
import app.auth2.LoadState;
import article.ArticleFragment;
import books.BookItem;
import catalog.loaders.BundleRepository;
import bus.EventBus;
import callbacks.ResultDispatcher;
import catalog.CatalogAction;
import catalog.CatalogViewModel;
import config.AppPreferences;
import config.LocalizedConfigurationProvider;
import content.ContentController;
import app.App;
import dialogs.ArticleDialog;
import dialogs.BaseDialog;
import document.DocumentItem;
import downloads.DownloadEvents;
import app.download.Edition;
import entitlement.AccessStatus;
import errors.ErrorDialog;
import events.ArticleEvent;
import events.ConnectionChangedEvent;
import events.IssueEvent;
import events.RefreshEvent;
import events.ServiceChanged;
import events.ServiceEvent;
import events.UserInfoEvent;
import events.UserInfoChangedEvent;
import experiments.ExperimentUpdate;
import feedback.FeedbackDialog;
import flow.FlowEvents;
import issuelist.IssueListViewModel;
import library.MyLibraryViewModel;
import items.SelectionChanged;
import listings.ListingsLoader;
import listings.ListingsResult;
import main.ArticleMenu;
import main.ArticleTracker;
import articles.Article;
import model.Tag;
import navigation.OnboardingController;
import navigation.Section;
import newspapers.NewspaperQueries;
import onboarding.OnboardingVariant;
import panels.PanelController;
import payment.PaymentFragment;
import pdf.PdfProvider;
import persistence.UserStore;
import profile.ProfileViewModel;
import profile.ProfileViewState;
import profiles.ForwardingCallbacks;
import app.books.AccountManager;
import profiles.ServiceStateHolder;
import publications.PublicationsAdapter;
import app.publications.PublicationsLoader;
import push.PushRegistration;
import reader.IssueWatcher;
import reading.ReadingDialog;
import registration.UserInfoPresenter;
import remote.ExperimentService;
import app.navigation.Router;
import search.SearchViewModel;
import selection.SelectionViewModel;
import services.ServiceSwitcher;
import social.SocialSignIn;
import storage.StorageCleaner;
import tracking.LoginTracker;
import tracking.SessionTracker;
import tracking.UserIdTracker;
import app.api.TrialEligibility;
import viewer.DocumentViewModel;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour runs for the wrapped {@link #target}.
 */
public final class CallbackDispatcher implements
        fo.e_2,
        r5.y_2.a_2,
        ga.a_2.a_3,
        h7.f_2,
        h7.a_2,
        AuthorizationPrompt.Listener,
        fo.b_2,
        fo.f_2,
        fo.j_2,
        ArticleMenu.Listener,
        ActionDialog.Listener,
        PublicationsAdapter.Listener,
        h7.c_2,
        TagsPanel.Listener,
        ReadingDialog.Listener,
        fo.c_2 {
    /**
     * Chooses the branch inside accept, f, i and o. The same number means different things in
     * different methods: kind 17 is a ListingsLoader result in f but an ArticleFragment in accept,
     * so the target must fit whichever method the caller invokes.
     */
    public final int kind;
    /**
     * Object every branch casts to its own concrete type. It is never checked before the cast, so
     * a wrong pairing surfaces only when the callback fires.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, and stores both without validation.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kinds 0 to 28, and any other kind goes to the PageSliderPageView branch. Each branch
     * casts the argument to the event, error or value type its source emits and ignores the
     * argument where the event only signals that something happened.
     */
    @Override
    public void accept(Object arg1) {
        try {
            // Any Throwable raised in a branch, including the IOException from the configuration
            // write, reaches the outer catch and is rethrown as is, not wrapped.
            switch (this.kind) {
                case 0: {
                    NewspaperView view = (NewspaperView) this.target;
                    Throwable error = (Throwable) arg1;
                    // The view's own error handler runs first, and then the error is logged under
                    // the "LoadLayout" tag.
                    view.errorHandler.handle(error);
                    ju.a_2.a_3 logger = ju.a_2.a;
                    logger.o("LoadLayout");
                    logger.d(error);
                    return;
                }
                case 1: {
                    AccountViewModel viewModel = (AccountViewModel) this.target;
                    Throwable throwable = (Throwable) arg1;
                    // A failure replaces the whole account state with an ErrorState that carries
                    // the throwable, so observers see the error instead of stale data.
                    AccountState.ErrorState state = new AccountState.ErrorState(throwable);
                    viewModel.state.setValue(state);
                    return;
                }
                case 2: {
                    ContentController controller = (ContentController) this.target;
                    ServiceEvent event = (ServiceEvent) arg1;
                    // Only an event for the controller's own service (as decided by pp.i_2.a)
                    // triggers a reload. Events for other services are dropped.
                    if (pp.i_2.a(event.service, controller.service)) {
                        controller.reload();
                    }
                    return;
                }
                case 3: {
                    // The account details model (HomeViewModel.loadAccountDetails) takes the loaded profile into its state too.
                    if (this.target instanceof account.details.HomeViewModel) {
                        account.details.HomeViewModel home = (account.details.HomeViewModel) this.target;
                        // Builds a new UI state by copying the current value with the loaded
                        // UserInfo placed in its slot. The trailing integer is passed to copy
                        // unchanged together with the positional arguments.
                        home.mutableState.setValue(account.details.AccountDetailsUiState.copy((account.details.AccountDetailsUiState) home.state.getValue(),
                                false, null, false, false, false, false, false, false, false, false, false, (UserInfo) arg1,
                                null, null, null, null, null, null, 522239));
                        return;
                    }
                    ProfileViewModel viewModel = (ProfileViewModel) this.target;
                    UserInfo info = (UserInfo) arg1;
                    // The profile copy also takes the account display name from the repository, so
                    // the name and the UserInfo reach observers in one state change.
                    ProfileViewState state = ProfileViewState.copy((ProfileViewState) viewModel.currentState.getValue(),
                            false, null, false, false, false, false, false, false, false, false, false, null,
                            viewModel.repository.account.displayName, null, info, null, null, null, 483327);
                    viewModel.mutableState.setValue(state);
                    return;
                }
                case 4: {
                    UserInfoPresenter presenter = (UserInfoPresenter) this.target;
                    Throwable error = (Throwable) arg1;
                    // Logs the error, hides the progress indicator and shows a long toast
                    // (duration 1) with the localized network error text. The user sees a network
                    // message whatever the throwable was.
                    ju.a_2.a.d(error);
                    ((BaseUserInfoView) presenter.view).hideProgress();
                    Toast.makeText(presenter.view.getContext(),
                            App.get().resources.getString(com.pacificmagazines.newidea.R.string.error_network_error), 1)
                            .show();
                    return;
                }
                case 5: {
                    SocialSignIn.Callback callback = (SocialSignIn.Callback) this.target;
                    Throwable throwable = (Throwable) arg1;
                    ju.a_2.a.d(throwable);
                    String message = throwable.getMessage();
                    // A throwable without a message still reaches the callback, as the literal
                    // "Error is null", so onError never receives null.
                    callback.onError(message == null ? "Error is null" : message);
                    return;
                }
                case 6: {
                    LoginTracker loginTracker = (LoginTracker) this.target;
                    UserInfoEvent event = (UserInfoEvent) arg1;
                    // Passes only the event's UserInfo to the tracker. The event itself is not
                    // kept.
                    loginTracker.onLogin(event.userInfo);
                    return;
                }
                case 7: {
                    UserIdTracker tracker = (UserIdTracker) this.target;
                    ServiceEvent event = (ServiceEvent) arg1;
                    // The event content is not used; any service event makes the tracker recompute
                    // the user id.
                    tracker.updateUserId();
                    return;
                }
                case 8: {
                    SessionTracker sessionTracker = (SessionTracker) this.target;
                    UserInfoEvent event = (UserInfoEvent) arg1;
                    // Every UserInfoEvent clears the session tracker, whatever the new user state
                    // is.
                    sessionTracker.clear();
                    return;
                }
                case 9: {
                    TrialEligibility eligibility = (TrialEligibility) this.target;
                    RefreshEvent event = (RefreshEvent) arg1;
                    // Each refresh event reloads trial eligibility with false as its only
                    // argument.
                    eligibility.loadEligibility(false);
                    return;
                }
                case 10:
                    ((ju.a_2.a_3) this.target).d((Throwable) arg1);
                    return;
                case 11: {
                    ServiceSwitcher switcher = (ServiceSwitcher) this.target;
                    // Stores the new service before refresh(true) runs, so the refresh works
                    // against it.
                    switcher.currentService = (Service) arg1;
                    switcher.refresh(true);
                    return;
                }
                case 12: {
                    BundleRepository repository = (BundleRepository) this.target;
                    ServiceEvent event = (ServiceEvent) arg1;
                    // Resets the repository only when the changed service is the one it currently
                    // holds. The id is cleared, both subscriptions are disposed and nulled, the
                    // cache is emptied and all four state subjects go back to idle, so nothing
                    // from the old service is emitted afterwards.
                    if (pp.i_2.a(repository.currentId, event.service)) {
                        repository.currentId = null;
                        eo.b_2 subscription = repository.subscription;
                        if (subscription != null) {
                            subscription.dispose();
                        }
                        repository.subscription = null;
                        eo.b_2 refresh = repository.refresh;
                        if (refresh != null) {
                            refresh.dispose();
                        }
                        repository.refresh = null;
                        repository.cache.clear();
                        repository.bundlesState.c(new LoadState.LoadStateIdle<>());
                        repository.issuesState.c(new LoadState.LoadStateIdle<>());
                        repository.errorState.c(new LoadState.LoadStateIdle<>());
                        repository.loadingState.c(new LoadState.LoadStateIdle<>());
                    }
                    return;
                }
                case 13: {
                    LocalizedConfigurationProvider provider = (LocalizedConfigurationProvider) this.target;
                    Map map = (Map) arg1;
                    // Writes the received configuration as an Android string resources file
                    StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><resources>");
                    // Keys are appended as they are; values pass through TextUtils.htmlEncode
                    // first. For example, the entry title to "A & B" becomes <string
                    // name="title">A &amp; B</string>.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        StringBuilder item = a.c_2.b("<string name=\"").append((String) entry.getKey())
                                .append("\">");
                        String value = TextUtils.htmlEncode((String) entry.getValue());
                        builder.append(item.append(value).append("</string>").toString());
                    }
                    StringBuilder body = builder.append("</resources>");
                    // Mode 0 opens the app-private file for writing from the start, so each
                    // received map replaces the previous file instead of adding to it.
                    FileOutputStream stream = provider.context.openFileOutput(provider.fileName, 0);
                    try {
                        String text = body.toString();
                        byte[] bytes = text.getBytes(ds.a_2.b);
                        stream.write(bytes);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            e9.a_2.j(stream, error);
                        }
                    }
                    // Reached only after a successful write, with null in place of an error.
                    e9.a_2.j(stream, null);
                    return;
                }
                case 14: {
                    DownloadService downloadService = (DownloadService) this.target;
                    DownloadEvents.Completed event = (DownloadEvents.Completed) arg1;
                    int flags = DownloadService.FLAGS;
                    // Every completed download makes the service execute a freshly created request
                    // with false as its flag. The event's content is not read.
                    downloadService.execute(DownloadService.Request.create(), false);
                    return;
                }
                case 15: {
                    AccountManager sync = (AccountManager) this.target;
                    UserInfoEvent event = (UserInfoEvent) arg1;
                    co.v_2 single = ImageUrls.fetchClientConfig();
                    // The client configuration single is subscribed with ProfileCallbacks of kind
                    // 10 wrapped around the account manager, so its result goes back to the same
                    // AccountManager.
                    ProfileCallbacks callbacks = new ProfileCallbacks(sync, 10);
                    single.d(new jo.d_2<>(callbacks));
                    return;
                }
                case 16: {
                    ServiceStateHolder holder = (ServiceStateHolder) this.target;
                    ServiceChanged event = (ServiceChanged) arg1;
                    // The service's state subject is set to idle before load starts, so observers
                    // drop the old state before any new result arrives.
                    holder.stateFor(event.service).c(new LoadState.LoadStateIdle<>());
                    holder.load(event.service);
                    return;
                }
                case 17: {
                    ArticleFragment fragment = (ArticleFragment) this.target;
                    ArticleEvent event = (ArticleEvent) arg1;
                    ArticleFragment.Companion companion = ArticleFragment.Companion;
                    // Updates the view state with the article from the event, then redraws the
                    // fragment so the change appears at once.
                    fragment.getViewState().update(event.article);
                    fragment.refreshView();
                    return;
                }
                case 18: {
                    SearchViewModel viewModel = (SearchViewModel) this.target;
                    List list = (List) arg1;
                    // Only clears the loading flag; the list of results is not stored here.
                    viewModel.isLoading = false;
                    return;
                }
                case 19: {
                    FlowFragment flowFragment = (FlowFragment) this.target;
                    FlowEvents.Updated event = (FlowEvents.Updated) arg1;
                    int flags = FlowFragment.FLAGS;
                    // The recycler view and its adapter may both be absent, for example before the
                    // view exists. In that case the update is skipped instead of failing.
                    RecyclerView recyclerView = flowFragment.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                case 20: {
                    CatalogViewModel viewModel = (CatalogViewModel) this.target;
                    String query = (String) arg1;
                    // Wraps the query string in a Search action and dispatches it, so the search
                    // goes through the view model's normal action handling.
                    viewModel.dispatch(new CatalogAction.Search(query));
                    return;
                }
                case 21: {
                    PublicationsLoader loader = (PublicationsLoader) this.target;
                    ConnectionChangedEvent event = (ConnectionChangedEvent) arg1;
                    NewspaperFilter filter = PublicationsLoader.DEFAULT_FILTER;
                    // On any connection change, the loader is rebuilt with a query for every
                    // service the service manager currently lists. The event's content is not
                    // read.
                    loader.update(NewspaperQueries.forServices(App.get().getServiceManager().getServices()));
                    return;
                }
                case 22: {
                    StorageCleaner cleaner = (StorageCleaner) this.target;
                    DownloadEvents.Deleted event = (DownloadEvents.Deleted) arg1;
                    // A failure during cleanup is only logged, so one bad deletion does not break
                    // the event stream that delivered it.
                    try {
                        cleaner.cleanup();
                    } catch (Throwable error) {
                        ju.a_2.a(error);
                    }
                    return;
                }
                case 23: {
                    SelectionViewModel viewModel = (SelectionViewModel) this.target;
                    SelectionChanged change = (SelectionChanged) arg1;
                    // Adds the id to the selected set or removes it from there, then emits the
                    // same set instance. Subscribers receive the live, changing collection rather
                    // than a snapshot.
                    if (change.selected) {
                        viewModel.selectedIds.add(change.id);
                    } else {
                        viewModel.selectedIds.remove(change.id);
                    }
                    viewModel.selectionSubject.c(viewModel.selectedIds);
                    return;
                }
                case 24: {
                    BaseRenderView.TileRenderer renderer = (BaseRenderView.TileRenderer) this.target;
                    BaseRenderView.TileRequest request = (BaseRenderView.TileRequest) arg1;
                    int flags = BaseRenderView.TileRenderer.FLAGS;
                    // Renders only when the request is still current for the renderer's
                    // generation, the page's document is available, the request is neither the
                    // last finished nor the pending one, and it equals the current request.
                    // Duplicate and outdated requests return without doing any work.
                    if (request != null && renderer.isCurrent(request, renderer.generation)) {
                        PdfProvider pdfProvider = renderer.outer.pdfProvider;
                        if (pdfProvider != null && pdfProvider.getDocument(request.page, true) != null
                                && (!request.equals(renderer.lastRequest) && !request.equals(renderer.pendingRequest)
                                        && request.equals(renderer.currentRequest))) {
                            // Drops the thread to the lowest priority (1) so tile rendering gives
                            // way to other threads. Marking the request pending also makes any
                            // repeat of it fail the check above.
                            Thread.currentThread().setPriority(1);
                            renderer.pendingRequest = request;
                            PdfDocument document = renderer.outer.pdfProvider.getDocument(request.page, true);
                            // Page size in pixels at the request scale. For example, a 600 by 800
                            // page at scale 1.5 gives 900 by 1200. Both values are passed later to
                            // renderMarker.
                            int pageWidth = (int) (document.getWidth(request.page) * request.scale);
                            int pageHeight = (int) (document.getHeight(request.page) * request.scale);
                            int width = renderer.outer.getWidth();
                            int height = renderer.outer.getHeight();
                            Bitmap bitmap = null;
                            if (width > 0 && height > 0) {
                                // Tile bitmap is rounded up to whole 256px blocks plus one extra block
                                int bitmapHeight = (int) (Math.ceil(height / 256.0F) + 1.0) * 256;
                                int bitmapWidth = (int) (Math.ceil(width / 256.0F) + 1.0) * 256;
                                Bitmap tileBitmap = renderer.tileBitmap;
                                boolean available = true;
                                // A new white ARGB_8888 bitmap is created only if there is none,
                                // it was recycled or its size no longer matches. Otherwise the
                                // existing bitmap is reused.
                                if (tileBitmap == null || tileBitmap.isRecycled()
                                        || renderer.tileBitmap.getWidth() != bitmapWidth
                                        || renderer.tileBitmap.getHeight() != bitmapHeight) {
                                    try {
                                        renderer.tileBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                                                Bitmap.Config.ARGB_8888);
                                        Bitmap created = renderer.tileBitmap;
                                        new Canvas(created).drawColor(-1);
                                    } catch (OutOfMemoryError error) {
                                        ju.a_2.a(error);
                                        available = false;
                                    } catch (Exception error) {
                                        ju.a_2.a(error);
                                        available = false;
                                    }
                                }
                                if (available) {
                                    bitmap = renderer.tileBitmap;
                                }
                            }
                            if (bitmap != null) {
                                // Checked again because the current request may change while the
                                // bitmap is being prepared. An outdated request only recycles the
                                // bitmap.
                                if (request.equals(renderer.currentRequest)) {
                                    boolean rendered = false;
                                    // Document lookup, drawing and tile caching run while holding
                                    // the renderer's lock. A document released in the meantime is
                                    // skipped, and rendered stays false.
                                    synchronized (renderer) {
                                        PdfDocument pageDocument = renderer.outer.pdfProvider.getDocument(request.page, true);
                                        if (pageDocument != null && !pageDocument.isReleased()) {
                                            // The overlay is a mutable copy taken before the tile
                                            // is cleared to white. The watermark text is drawn on
                                            // this copy, and the copy is then blended onto the
                                            // tile with overlayPaint.
                                            Bitmap overlay = bitmap.copy(bitmap.getConfig(), true);
                                            Canvas overlayCanvas = new Canvas(overlay);
                                            Canvas canvas = new Canvas(bitmap);
                                            canvas.drawColor(-1);
                                            Rect rect = request.rect;
                                            File cacheDir = BaseRenderView.cacheDir(renderer.outer);
                                            File pageDir = new File(cacheDir, String.valueOf(request.page));
                                            // The cache file name holds the scale as a whole
                                            // percentage and the rect's string form, inside a
                                            // folder per page number. For example, scale 1.5 on
                                            // page 3 gives the folder 3 and a name starting with
                                            // tile-150-, so each scale and area has its own file.
                                            String tileName = String.format(Locale.US, "tile-%.0f-%s",
                                                    Float.valueOf(request.scale * 100.0F), request.rect);
                                            File tileFile = new File(pageDir, tileName);
                                            // Reuses a previously saved tile when one exists
                                            if (tileFile.exists() && tileFile.length() > 0L) {
                                                try {
                                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                                    // Cached tiles are decoded as RGB_565 and drawn at
                                                    // the origin. Any decode failure is only logged, and
                                                    // rendering then falls back to the live path.
                                                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                                                    Bitmap cached = BitmapFactory.decodeFile(tileFile.getAbsolutePath(),
                                                            options);
                                                    if (cached != null) {
                                                        canvas.drawBitmap(cached, 0.0F, 0.0F, null);
                                                        rendered = true;
                                                    }
                                                } catch (Throwable error) {
                                                    ju.a_2.a(error);
                                                }
                                            }
                                            if (!rendered) {
                                                try {
                                                    long start = System.currentTimeMillis();
                                                    // Draws the rect's slice of the page into the bitmap
                                                    // with the same scale on both axes over the view's
                                                    // background color, and times the call to decide
                                                    // below whether the tile is worth caching.
                                                    rendered = pageDocument.renderPageSliceToBitmapWithBackground(bitmap,
                                                            request.page, rect.left, rect.top, rect.width(), rect.height(),
                                                            request.scale, request.scale, renderer.outer.backgroundColor);
                                                    boolean slow = System.currentTimeMillis() - start > 1000L;
                                                    // The watermark is added only after a successful
                                                    // live render and only when the configuration
                                                    // enables it. A tile read from the cache never gets
                                                    // a second watermark.
                                                    if (rendered && App.get().getConfiguration().watermark.enabled) {
                                                        Service service = App.get().getServiceManager()
                                                                .getService(renderer.outer.issueView.issue.getNewspaper()
                                                                        .getServiceName());
                                                        String text = renderer.outer.watermarkProvider.getText(service);
                                                        // Draws the watermark text in a jittered 512px grid
                                                        for (int column = 0; column < bitmap.getWidth() / 512 + 1; column++) {
                                                            for (int row = 0; row < bitmap.getHeight() / 512 + 1; row++) {
                                                                int offsetX = column == 0 ? 0 : 50;
                                                                Random random = new Random();
                                                                float x = random.nextInt(offsetX + 50) - offsetX + column * 512;
                                                                float y = renderer.outer.watermarkPaint.getTextSize() + row * 512;
                                                                int offsetY = row == 0 ? 0 : 50;
                                                                int jitter = new Random().nextInt(offsetY + 50);
                                                                overlayCanvas.drawText(text, x, y + (jitter - offsetY),
                                                                        renderer.outer.watermarkPaint);
                                                            }
                                                        }
                                                        canvas.drawBitmap(overlay, 0.0F, 0.0F, renderer.outer.overlayPaint);
                                                    }
                                                    // Slow tiles are saved so they can be reused next time
                                                    if (rendered && slow) {
                                                        try {
                                                            BaseRenderView.saveTile(renderer.outer, bitmap, tileFile);
                                                        } catch (Throwable error) {
                                                            ju.a_2.a(error);
                                                        }
                                                    }
                                                } catch (Exception error) {
                                                    ju.a_2.a(error);
                                                    rendered = false;
                                                }
                                            }
                                        }
                                    }
                                    if (rendered) {
                                        boolean updated = false;
                                        // Each marker whose bounds intersect the tile rect gets
                                        // its image re-rendered from this bitmap. updated becomes
                                        // true if any marker receives a non-null image.
                                        if (request.markers.size() > 0) {
                                            for (BaseRenderView.RenderMarker marker
                                                    : (ArrayList<BaseRenderView.RenderMarker>) request.markers) {
                                                Rect bounds = marker.bounds;
                                                if (bounds != null && Rect.intersects(request.rect, bounds)) {
                                                    updated |= (marker.image = renderer.renderMarker(marker, bitmap,
                                                            request.rect, pageWidth, pageHeight)) != null;
                                                }
                                            }
                                        }
                                        // The bitmap is recycled once markers are done. The next
                                        // request then finds it recycled and creates a new one.
                                        bitmap.recycle();
                                        // lastRequest is set only when a marker changed, a
                                        // listener exists, the request is still current and it is
                                        // not a preview. Otherwise the same request can pass the
                                        // duplicate check again later.
                                        if (updated && renderer.listener != null
                                                && renderer.isCurrent(request, renderer.generation)
                                                && !request.isPreview()) {
                                            renderer.lastRequest = request;
                                        }
                                    }
                                } else {
                                    bitmap.recycle();
                                }
                            }
                            // Runs whenever the request passed the first checks, so the pending
                            // slot is always freed and the view is always asked to redraw, even
                            // after a failed allocation or render.
                            renderer.pendingRequest = null;
                            renderer.outer.postInvalidate();
                        }
                    }
                    return;
                }
                case 25: {
                    Main main = (Main) this.target;
                    Article article = (Article) arg1;
                    int flags = Main.FLAGS;
                    // The article is recorded through ArticleTracker before the dialog opens. The
                    // dialog is then shown through the activity's dialog router with the default
                    // section.
                    ArticleTracker tracker = new ArticleTracker(main);
                    tracker.apply(article);
                    RouterFragment routerFragment = main.getDialogRouter();
                    ArticleDialog.Companion companion = ArticleDialog.Companion;
                    ArticleDialog articleDialog = new ArticleDialog();
                    articleDialog.article = article;
                    Section section = Section.DEFAULT;
                    int routerFlags = RouterFragment.FLAGS;
                    routerFragment.showFragment(articleDialog, null, section);
                    return;
                }
                case 26: {
                    OnboardingController controller = (OnboardingController) this.target;
                    ExperimentUpdate update = (ExperimentUpdate) arg1;
                    // The variant is derived from the experiment state. The onboarding experiment
                    // flag and the splash flag are cleared and first launch is set again, so the
                    // next start shows onboarding.
                    OnboardingVariant variant = OnboardingVariant.Companion.fromState(update.state);
                    AppPreferences preferences = controller.appPreferences;
                    android.support.v4.media.a_2.g(preferences.prefs, "show_onboarding_experiment_state", false);
                    preferences.prefs.edit().putBoolean("is_splash_passed", false).apply();
                    preferences.setFirstLaunch(true);
                    // The variant request is observed on do_.a_2.a(), its result goes to a
                    // ResultDispatcher of kind 19 for this controller, and the subscription is
                    // kept in the controller's disposables.
                    controller.disposables.c(ExperimentService.applyVariant(new ExperimentService(), variant)
                            .u(do_.a_2.a()).C(new ResultDispatcher(controller, 19)));
                    return;
                }
                case 27: {
                    PanelController controller = (PanelController) this.target;
                    ConnectionChangedEvent event = (ConnectionChangedEvent) arg1;
                    // A connection change refreshes the panel only while it is not open, so an
                    // open panel is not changed under the user.
                    if (controller.expandState != PanelController.State.Opened) {
                        controller.refresh();
                    }
                    return;
                }
                case 28: {
                    MyLibraryViewModel viewModel = (MyLibraryViewModel) this.target;
                    // Issues are read again after each library change (PushManager.ChangeEvent), and the result is
                    // forwarded into issuesState.
                    co.v_2 single = viewModel.fetchItems().u(do_.a_2.a()).F(yo.a_2.c);
                    zo.a_2<List<Edition>> issuesState = viewModel.issuesState;
                    // The fetched editions are passed to ForwardingCallbacks of kind 1, which
                    // receives issuesState as its target.
                    single.C(new ForwardingCallbacks(issuesState, 1));
                    return;
                }
                default:
                    // Every kind not listed above lands here, so any unexpected kind is cast as a
                    // PageSliderPageView load event.
                    PageSliderPageView.onLoadEvent((PageSliderPageView) this.target, (PageLoader.Event) arg1);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Groups cursor rows by the long id in column 0. Each id maps to a set holding an entry built
     * from the strings in columns 1 and 2. For example, rows (7,a,b) and (7,c,d) give one set with
     * two entries under 7. The method always returns null, and its only effect is filling the
     * target map.
     */
    @Override
    public Object apply(Object arg) {
        Map metadata = (Map) this.target;
        Cursor cursor = (Cursor) arg;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) metadata.get(id);
            if (set == null) {
                set = new HashSet<>();
                metadata.put(id, set);
            }
            set.add(new r5.y_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public void showAuthorization(String productCode) {
        BaseDialog fragment = (PaymentFragment) this.target;
        int flags = PaymentFragment.FLAGS;
        Bundle bundle = new Bundle();
        // return_to_payment and request code 2002 go into the bundle, so the authorization dialog
        // is built with both. It gets a weak reference back to the payment fragment and that
        // fragment's product code.
        bundle.putBoolean("return_to_payment", true);
        RouterFragment dialogRouter = fragment.getDialogRouter();
        if (dialogRouter != null) {
            Router router = App.get().getRouter();
            bundle.putInt("requestForResult", 2002);
            BaseDialog authorization = router.authorizationFactory.create(bundle);
            authorization.listener = new WeakReference<>(fragment);
            authorization.product = fragment.productCode;
            // pp.h_2.u() selects the display path. When it holds, the dialog is shown through the
            // router's child fragment manager under the tag AuthorizationFragment; otherwise it is
            // routed as a fragment with default options.
            if (pp.h_2.u()) {
                FragmentManager fragmentManager = dialogRouter.getChildFragmentManager();
                if (fragmentManager != null) {
                    authorization.show(fragmentManager, "AuthorizationFragment");
                }
            } else {
                RouterFragment.showFragment$default(dialogRouter, authorization, null, null, 6, null);
            }
        }
    }

    /**
     * Reads the token from the bundle of a finished registration task. An IOException stored in
     * the task is rethrown by getResult, and a null bundle counts as SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object e(com.google.android.gms.tasks.Task task) {
        try {
            BaseBundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String token = bundle.getString("registration_id");
            // Falls back to the "unregistered" value, then to the "error" entry. RST becomes
            // INSTANCE_ID_RESET, any other error text becomes the exception message, and a bundle
            // with none of these keys is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE.
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins two results into one. For kind 17, a null or empty first list is replaced by the
     * second list. Any other kind combines an access status with a subscription list.
     */
    @Override
    public Object f(Object first, Object second) {
        switch (this.kind) {
            case 17: {
                ListingsResult result = (ListingsLoader.Result) this.target;
                List list = (List) first;
                List fallback = (List) second;
                int flags = ListingsLoader.FLAGS;
                result.data.items = list;
                if (list == null || list.isEmpty()) {
                    result.data.items = fallback;
                }
                return result;
            }
            default: {
                AccessViewModel viewModel = (AccessViewModel) this.target;
                AccessStatus accessStatus = (AccessStatus) first;
                Collection subscriptionList = (List) second;
                // Access is denied only when there are no subscriptions and the current service is
                // not both active and valid. For example, an empty list with an inactive service
                // gives false, while one subscription gives true whatever the service state.
                boolean empty = subscriptionList.isEmpty();
                boolean hasAccess = true;
                if (empty) {
                    Service account = viewModel.serviceManager.getCurrentService();
                    if (!(account.active && account.isValid())) {
                        hasAccess = false;
                    }
                }
                viewModel.hasAccess = hasAccess;
                viewModel.accessStatus = accessStatus;
                // Both the flag and the full status are stored on the view model, and only the
                // status's state is returned downstream.
                return accessStatus.state;
            }
        }
    }

    /**
     * Registers a listener with the analytics connector once it becomes available. It tries the
     * "clx" origin first and falls back to "crash", logging a warning about an older analytics SDK
     * only when the fallback succeeds.
     */
    @Override
    public void h(com.google.firebase.inject.Provider provider) {
        j9.a_2 proxy = (j9.a_2) this.target;
        a.a_2 logger = a.a_2.J;
        logger.q("AnalyticsConnector now available.");
        com.google.firebase.analytics.connector.AnalyticsConnector connector = (com.google.firebase.analytics.connector.AnalyticsConnector) provider.get();
        j2.i_2 eventLogger = new j2.i_2(connector);
        j9.b_2 listener = new j9.b_2();
        com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            logger.q("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = connector.registerAnalyticsConnectorListener("crash", listener);
            if (handle != null) {
                logger.M("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // On success, every element of proxy.c is passed to the new receiver. The proxy's two
        // fields and the listener's are then set to the receiver and the analytics logger while
        // holding the proxy's lock.
        if (handle != null) {
            logger.q("Registered Firebase Analytics listener.");
            l9.d_2 breadcrumbReceiver = new l9.d_2();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            l9.c_2 analyticsLogger = new l9.c_2(eventLogger);
            synchronized (proxy) {
                for (m9.a_2 breadcrumb : (ArrayList<m9.a_2>) proxy.c) {
                    breadcrumbReceiver.c(breadcrumb);
                }
                listener.b = breadcrumbReceiver;
                listener.a_6 = analyticsLogger;
                proxy.b = breadcrumbReceiver;
                proxy.a = analyticsLogger;
            }
        } else {
            logger.M("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Decides whether an event passes. For kind 8 it rejects events for logged-out users and
     * events that arrive while the account manager has an update pending. Other kinds match issue
     * events against the watched issue.
     */
    @Override
    public boolean i(Object arg) {
        boolean matches = true;
        switch (this.kind) {
            case 8: {
                AccountManager sync = (AccountManager) this.target;
                UserInfoEvent event = (UserInfoEvent) arg;
                return !event.userInfo.isLoggedIn || sync.pendingUpdate ? false : matches;
            }
            default: {
                IssueWatcher watcher = (IssueWatcher) this.target;
                IssueEvent event = (IssueEvent) arg;
                Edition item = event.item;
                // Books and documents match on cid alone. Other editions must also have the same
                // issue date, so a different date of the same title is filtered out.
                if (!(item instanceof BookItem) && !(item instanceof DocumentItem)) {
                    if (!pp.i_2.a(item.getCid(), watcher.issue.getCid())
                            || !pp.i_2.a(event.item.getIssueDate(), watcher.issue.getIssueDate())) {
                        matches = false;
                    }
                } else {
                    matches = pp.i_2.a(item.getCid(), watcher.issue.getCid());
                }
                return matches;
            }
        }
    }

    @Override
    public void onFinish() {
        // Closes the account dialog when its flow reports completion.
        BaseDialog dialog = (AccountDialog) this.target;
        AccountDialog.Companion companion = AccountDialog.Companion;
        dialog.finish();
    }

    /**
     * Builds a UserInfo from three JSON values, each read as an object, so a value that is not a
     * JSON object fails here. The user id is saved under the service id and set on the service
     * before the change event is posted, so listeners see the new profile.
     */
    @Override
    public Object k(Object first, Object second, Object third) {
        Service service = (Service) this.target;
        JsonElement profile = (JsonElement) first;
        JsonElement settings = (JsonElement) second;
        JsonElement extra = (JsonElement) third;
        UserInfo userInfo = new UserInfo(profile.getAsJsonObject(), settings.getAsJsonObject(), extra.getAsJsonObject());
        UserStore.saveUserId(service.id, userInfo.getUserId());
        service.userInfo = userInfo;
        EventBus.INSTANCE.post(new UserInfoChangedEvent(service));
        return userInfo;
    }

    /**
     * Registers the token only when the task succeeded and returned a non-empty value. Failed
     * tasks and empty tokens are ignored without logging.
     */
    @Override
    public void n(com.google.android.gms.tasks.Task task) {
        PushRegistration registration = (PushRegistration) this.target;
        if (task.isSuccessful()) {
            CharSequence token = (CharSequence) task.getResult();
            if (token != null && token.length() != 0) {
                Object result = task.getResult();
                registration.registerToken((String) result);
            }
        }
    }

    /**
     * Receives a result and an error, at most one of them set. For kinds 6 and 10 and the default,
     * the error is not used.
     */
    @Override
    public void o(Object first, Object second) {
        switch (this.kind) {
            case 6: {
                LocalizedConfigurationProvider provider = (LocalizedConfigurationProvider) this.target;
                Map map = (Map) first;
                Throwable error = (Throwable) second;
                // A null map leaves loaded false and emits nothing, so a failed load looks the
                // same as no load.
                if (map != null) {
                    provider.loaded = true;
                    provider.subject.c(map);
                }
                return;
            }
            case 10: {
                IssueListViewModel viewModel = (IssueListViewModel) this.target;
                GetIssuesResponse response = (GetIssuesResponse) first;
                Throwable error = (Throwable) second;
                // Issues, the has-more flag and filters come from the same response. The loading
                // flag is cleared afterwards even when the request failed.
                if (response != null) {
                    viewModel.getState().setIssues(response.issues);
                    viewModel.getState().hasMore = response.hasMore;
                    viewModel.getState().setFilters(response.filters);
                }
                viewModel.setLoading(false);
                return;
            }
            default: {
                DocumentViewModel viewModel = (DocumentViewModel) this.target;
                Document document = (Document) first;
                Throwable error = (Throwable) second;
                // Only a loaded document is turned into a Loaded action; a failure dispatches
                // nothing.
                if (document != null) {
                    viewModel.dispatch(new DocumentViewModel.Action.Loaded(document));
                }
                return;
            }
        }
    }

    @Override
    public void showDialog(int id) {
        ErrorDialog dialog = (ErrorDialog) this.target;
        int flags = ErrorDialog.FLAGS;
        // Dismisses the error dialog first, then opens a feedback dialog on the same activity.
        dialog.dismiss();
        new FeedbackDialog(dialog.activity).show();
    }

    @Override
    public void showHomeFeed(Tag tag) {
        ((ArticleDetailsView) this.target).navigator.open(new HomeFeedSection(tag));
    }

    /**
     * The target is used as the topic name, and the argument's subscribeToTopic is called with it,
     * returning that task.
     */
    @Override
    public com.google.android.gms.tasks.Task g(Object arg) {
        return ((ma.d0_2) arg).subscribeToTopic((String) this.target);
    }

    // Rethrows checked exceptions from interface methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable pass through unchanged. Callers write "throw
        // sneakyThrow(...)", so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
