/*
 * Holds a receiver, an argument and an integer kind, and implements several callback interfaces so
 * that one object can serve as a small handler for downloads, billing, page rendering, orders,
 * radio, comments and catalog loading. accept, apply and onOptionSelected switch on kind and cast
 * receiver and argument to the types that branch expects, so a kind paired with the wrong objects
 * fails with ClassCastException. In b and l, kind is used as a number rather than as a selector,
 * and onDownloadComplete and c ignore it. All three fields are final and set only by a
 * constructor, so every call on an instance sees the same values.
 */
package account.details;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.pageslider.PageBitmapLoader;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.registration.Subscription;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;
import com.evsanor.pressreader.android.view.PagesView;
import com.pacificmagazines.newidea.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.zip.ZipFile;

import kotlin.jvm.internal.Intrinsics;

import services.ServiceHolder;
import bf.PaymentCheckVerifier;
import app.hub.PublicationViewModel;
import de.AvatarTransformation;
import e9.StringChecks;
import app.accountsettings.AccountSettingsMigrationRunner;
import app.accountsettings.SettingsMigration;
import app.handlers.MyLibraryFragment;
import fj.PlaybackInfo;
import app.books.UserSubjectCache;
import bus.EventBus;
import hj.Section;
import hk.Author;
import hk.Comment;
import model.CommentsThread;
import hk.ImageHost;
import hk.ShareItem;
import i9.ActionDispatcher;
import id.SubscriptionPlan;
import ih.ItemsAdapter;
import articles.Article;
import je.PageKey;
import je.PageSize;
import jf.ShareDialogs;
import jf.ShareOptions;
import jh.ItemsFragment;
import app.reading.SubscriptionViewModel;
import lj.SectionProvider;
import handlers.ChoiceDialog;
import app.update.ImageSizes;
import app.analytics.firebase.DialogPresenter;
import homefeed2.ItemViewHolder;
import trial.dialogs.TrialEligibilityPresenter;
import catalog.loaders.BundleRepository;
import downloads.DownloadEvents;
import app.download.Edition;
import qn.PageDownloadQueue;
import r5.CatalogResultZipper;
import r5.TrialResultZipper;
import mvi.BaseViewModel;
import rm.OptionsMenu;
import app.settings.UserSettings;
import app.radio.RadioEvent;
import app.radio.RadioState;
import app.radio.RadioViewModel;
import sl.ServiceProvider;
import app.api.ImageUrls;
import app.api.SubscriptionApi;
import app.component2.AppContainer;
import tm.PagesPresenter;
import uc.ProfileView;
import adapters.CommentsAdapter;
import um.PagesDisplay;
import app.articlemenu.ArticleMenuPresenter;
import app.auth2.ArticleInfo;
import app.auth2.ErrorAction;
import app.auth2.ErrorEvent;
import app.auth2.LoadState;
import app.auth2.PageUrlBuilder;
import app.auth2.UserAccount;
import app.order.OrderAction;
import app.order.OrderEvent;
import app.order.OrderState;
import app.order.OrderViewModel;
import x5.DialogBuilder;
import events.ArticleEvent;
import xd.PublicationEvent;
import app.catalog2.ArticleSearchViewModel2;
import app.catalog2.CachedFiltersCallable;
import app.catalog2.PublicationListLoader;
import yd.PageRenderer;
import ze.OrderResponse;
import article.ArticleFragment;

// Shared implementation of several callbacks; kind selects which one runs.
public final class CallbackDispatcher implements fo.e_2, OptionsMenu.OnOptionSelectedListener,
		Edition.DownloadListener, o3.i_2, fo.i_2, s5.a_2.a_3, co.y_2 {

	/**
	 * Picks the branch in accept, apply and onOptionSelected; b reads it as a count, and l reads
	 * it as the page height in pixels.
	 */
	public final int kind;

	/**
	 * The object a branch acts on; its type depends on kind and on which callback method runs.
	 */
	public final Object receiver;

	/**
	 * Extra data that the callback was built with; a branch casts it to the type it needs.
	 */
	public final Object argument;

	public CallbackDispatcher(Object aReceiver, Object aArgument, int aKind) {
		this.kind = aKind;
		this.receiver = aReceiver;
		this.argument = aArgument;
	}

	/**
	 * Updates notifications first, then, if the edition is ready, announces it and refreshes the
	 * library. After that it notifies every registered client messenger with the edition id and
	 * the reason.
	 */
	@Override
	public void onDownloadComplete(int aReason) {

		DownloadService activity = (DownloadService) receiver;
		Edition edition = (Edition) argument;

		activity.notifications.update(activity.getBaseContext());

		if (edition.isDownloaded()) {
			activity.notifications.showDownloaded(activity.getBaseContext(), edition);
		}

		if (edition.isReady()) {
			EventBus.Companion.post(new DownloadEvents.EditionUpdated());
			AppContainer.get().library.refresh(edition);
		}

		// Holds the list's lock for the whole loop so that nothing else using the same lock can
		// change the list while it is walked and pruned. For example, with [A, B, C], if sending
		// to B throws, B is removed, C moves to index 1 and is sent next.
		synchronized (activity.messengers) {
			// A messenger that fails is removed, so the index only moves on after a successful send
			int i = 0;
			while (i < activity.messengers.size()) {
				Messenger messenger = activity.messengers.get(i);
				try {
					Message message = Message.obtain(null, 5, (int) edition.id, aReason);
					messenger.send(message);
					i++;
				} catch (RemoteException ex) {
					ju.a_2.a(ex);
					activity.messengers.remove(i);
				}
			}
		}

	}

	/**
	 * Each case treats p0 as the value that callback delivers: a JSON object, an error, a loaded
	 * list, a response, and so on.
	 */
	@Override
	public void accept(Object p0) {
		switch (kind) {
		case 0: {
			BaseViewModel viewModel = (BridgeViewModel) receiver;
			ServiceProvider provider = (ServiceProvider) argument;

			final JsonObject json = (JsonObject) p0;
			// params.url is required, and a missing key throws here. title is optional and is read
			// only when it is a primitive, otherwise it stays null.
			final String url = json.getAsJsonObject("params").get("url").getAsString();
			String title = null;
			if (json.get("title") != null && json.get("title").isJsonPrimitive()) {
				title = json.get("title").getAsString();
			}

			viewModel.sendEvent(new BridgeEvent.OpenUrl(provider, title, url));

			return;
		}

		case 1: {
			DialogPresenter presenter = (DialogPresenter) receiver;
			DialogBuilder builder = (DialogBuilder) argument;

			final ArticleInfo info = (ArticleInfo) p0;

			// The delivered ArticleInfo is not read. This branch only shows the builder's dialog
			// through the presenter, passing true.
			presenter.show(builder, true);

			return;
		}

		case 2: {
			ProfileView activity = (ProfileView) receiver;
			Author author = (Author) argument;

			final ImageHost user = (ImageHost) p0;
			// An avatar path without an http prefix is treated as relative and gets user.baseUrl
			// in front; the new value is written back to author. A path such as /a.png becomes
			// baseUrl + /a.png.
			if (!author.avatarUrl.startsWith("http")) {
				author.avatarUrl = user.baseUrl + author.avatarUrl;
			}

			com.bumptech.glide.c_2.e(AppContainer.get().context).s(author.avatarUrl)
					.J_2(com.bumptech.glide.request.RequestOptions.bitmapTransform(new AvatarTransformation()))
					.R(activity.avatarView);

			return;

		}

		case 3: {
			final SubscriptionViewModel model = (SubscriptionViewModel) receiver;
			final SubscriptionPlan subscription = (SubscriptionPlan) argument;
			final Throwable throwable = (Throwable) p0;

			// Loading is cleared before the error state is posted, so the error never shows
			// alongside a spinner.
			model.loading.setValue(Boolean.FALSE);

			final ActionDispatcher retryAction = new ActionDispatcher(model, subscription, 2);
			// Server errors (ResponseException) show their own message, falling back to
			// error_contacting_server when that message is null. Any other error shows
			// error_connection.
			final String errorMsg = (throwable instanceof ResponseException)
					? throwable.getMessage()
					: model.resources.getString(R.string.error_connection);

			final ErrorEvent errorEvent = new ErrorEvent(
					model.resources.getString(R.string.error_dialog_title),
					(errorMsg == null) ? model.resources.getString(R.string.error_contacting_server) : errorMsg,
					new ErrorAction(model.resources.getString(R.string.btn_retry), retryAction),
					new ErrorAction(model.resources.getString(R.string.btn_cancel), null));

			model.state.setValue(errorEvent);

			return;
		}

		case 4: {
			final BundleRepository repo = (BundleRepository) receiver;
			final LoadState currentResource = (LoadState) argument;
			final List result = (List) p0;

			// If we got a more recent resource while we were requesting, then just discard
			// what we just got
			if (Intrinsics.areEqual(repo.resourceSubject.v(), currentResource)) {
				repo.resourceSubject.c(new LoadState.Success<>(result, false));
			}

			return;
		}

		case 5: {
			zo.a_2 us = (zo.a_2) receiver;
			UserSubjectCache usc = (UserSubjectCache) argument;

			final Throwable e = (Throwable) p0;
			us.c(ht.a_2.n0(e, usc.currentUser));

			return;
		}

		case 6: {
			final Activity activity = (Activity) receiver;
			final ShareItem item = (ShareItem) argument;

			final JsonElement response = (JsonElement) p0;

			ShareDialogs.open(activity, item.resource, null, null, item, new ShareOptions())
					.C(new com.braze.ui.inappmessage.f_2(response, activity, 5));

			return;
		}

		case 7: {
			final ArticleFragment fragment = (ArticleFragment) receiver;
			final Article article = (Article) argument;

			final Throwable e2 = (Throwable) p0;

			// The fragment handles the failure for this article first, then a short network-error
			// toast is shown.
			fragment.handleArticleError(article);

			Toast.makeText(fragment.requireContext(), R.string.error_network_error, Toast.LENGTH_SHORT).show();
			return;
		}

		case 8: {
			ItemsFragment fragment = (ItemsFragment) receiver;
			ItemsAdapter adapter = (ItemsAdapter) argument;

			final Pair p02 = (Pair) p0;

			final RecyclerView rv = fragment.recyclerView;

			// Nothing is rebound when the recycler view is gone or when no holder exists for the
			// selected position, for example when that row is not laid out.
			if (rv != null) {
				final RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(adapter.selectedPosition);
				if (vh != null) {
					ItemsAdapter itemsAdapter = fragment.adapter;
					if (itemsAdapter != null) {
						itemsAdapter.bindItem(adapter.selectedPosition, (ItemViewHolder) vh);
					}
				}
			}

			return;
		}

		case 9: {
			ArticleSearchViewModel2 viewModel = (ArticleSearchViewModel2) receiver;
			LoadState.Loading type = (LoadState.Loading) argument;

			final Throwable throwable2 = (Throwable) p0;

			// The error is applied only if searchState still equals the Loading value this search
			// started with. If a newer search has replaced the state, this error is ignored.
			if (Intrinsics.areEqual(viewModel.searchState.d(), type)) {
				androidx.lifecycle.v_2 liveData = viewModel.searchState;
				LoadState currentState = (LoadState) liveData.d();
				LoadState newState = currentState != null
						? LoadState.copy$default(currentState, "", true, null, false, 12, null)
						: null;

				liveData.k(newState);
			}

			return;
		}

		case 10: {
			PublicationViewModel model2 = (PublicationViewModel) receiver;
			String cid = (String) argument;

			PublicationEvent p7 = (PublicationEvent) p0;
			// The delivered event is not inspected; every event reloads the publication for the
			// cid captured at construction.
			model2.loadPublication(cid);

			return;
		}

		case 11: {
			RadioViewModel model3 = (RadioViewModel) receiver;
			SectionProvider provider = (SectionProvider) argument;

			PlaybackInfo response2 = (PlaybackInfo) p0;

			// A null episode throws here, before the view model's episode or state is changed.
			Objects.requireNonNull(response2.episode);
			model3.episode = response2.episode;
			model3.setState(new RadioState.Loaded(response2));

			// SectionChanged is posted only when the provider's index differs from the stored one.
			// For example, stored 2 and current 3 posts section 3 and stores 3.
			if (model3.currentSectionIndex != provider.currentIndex() && provider.sections() != null) {
				Section section = provider.sections().get(provider.currentIndex());
				model3.postEvent(new RadioEvent.SectionChanged(section));
				model3.currentSectionIndex = provider.currentIndex();
			}

			String dateTxt = null;
			if (response2.episode.publishDate != null) {
				final String dateFormat = model3.resourceProvider.context
						.getString(R.string.date_format_1);
				final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
				dateTxt = sdf.format(response2.episode.publishDate);
			}
			// Without a publish date the title starts from an empty string.
			if (dateTxt == null) {
				dateTxt = "";
			}

			Object o;
			try {
				final List<Section> sections = provider.sections();
				// o ends up true only when the current section exists. If the lookup throws, o
				// holds whatever ht.a_2.k builds from the error.
				o = (sections != null ? sections.get(provider.currentIndex()) : null) != null;
			} catch (Throwable th) {
				o = ht.a_2.k(th);
			}

			final Throwable throwable = o instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) o).exception : null;

			if (throwable != null) {
				ju.a_2.a.d(throwable);
			}

			// Title: <date> (· <subtitle or section name>)
			final String title;
			// A kotlin.Result.Failure counts as false, so a failed section lookup falls back to
			// the date-only pattern.
			final Boolean booleanResult = (Boolean) (o instanceof kotlin.Result.Failure ? Boolean.FALSE : o);
			if (booleanResult) {
				final String subtitle = response2.episode.subtitle;
				title = h0_2.f(new Object[] { dateTxt,
						subtitle == null ? provider.sections().get(provider.currentIndex()).name : subtitle }, 2,
						"%s \u00b7 %s", "format(format, *args)");
			} else {
				title = h0_2.f(new Object[] { dateTxt }, 1, "%s", "format(format, *args)");
			}

			model3.postEvent(new RadioEvent.TitleChanged(title));

			return;
		}

		case 12: {
			final Article article = (Article) receiver;
			final ArticleMenuPresenter presenter = (ArticleMenuPresenter) argument;

			final Throwable throwable = (Throwable) p0;

			// The ArticleEvent is posted even though this path handles an error. The toast appears
			// only when a details view is currently provided.
			EventBus.Companion.post(new ArticleEvent(article));

			final View view = (ArticleDetailsView) presenter.detailsViewProvider.invoke();
			if (view != null) {
				Toast.makeText(view.getContext(), R.string.error_network_error, Toast.LENGTH_SHORT).show();
			}

			return;
		}

		case 13: {
			final CommentsThreadView threadView = (CommentsThreadView) receiver;
			final Comment comment = (Comment) argument;

			final CommentsThread thread = (CommentsThread) p0;

			threadView.progressView.setVisibility(View.GONE);
			// The thread must be stored before the adapter is built, because the adapter is
			// created from threadView.thread.
			threadView.thread = thread;
			threadView.adapter = new CommentsAdapter(threadView.thread, threadView.config, threadView.listener);
			threadView.showThread();
			// The comment passed at construction is highlighted only after the thread has been
			// shown.
			threadView.commentList.highlight(comment);
			threadView.updateViews();

			return;
		}

		case 14: {
			final OrderViewModel viewModel = (OrderViewModel) receiver;
			final OrderAction event = (OrderAction) argument;

			final OrderResponse response = (OrderResponse) p0;

			viewModel.sendEvent(OrderEvent.HideProgress.INSTANCE);

			// An empty item list together with a message means the chosen date cannot be served,
			// so the selected date and the message are reported. In every other case the order
			// proceeds.
			if (response.items.isEmpty() && StringChecks.hasText(response.message)) {
				final Date date = viewModel.orderModel.mResult.selectedDate.date;
				viewModel.sendEvent(new OrderEvent.DateUnavailable(date, response.message));
			} else {
				// event must be an OrderAction.Submit here; any other action type throws
				// ClassCastException.
				viewModel.proceed(((OrderAction.Submit) event).payload);
			}

			return;
		}

		case 15: {
			final OrderViewModel viewModel = (OrderViewModel) receiver;
			final String title = (String) argument;

			final Throwable throwable = (Throwable) p0;

			// On failure, the current state is copied with the given title, and the copy is pushed
			// through mutableState.
			final OrderState state = OrderState.copy((OrderState) viewModel.state.getValue(), null, null,
					false, false, "", title, null, null, null, null, false, false, false, false, false, null, null,
					false, false, false, null, null, null, null, false, false, false, null, false, false, false, 0,
					-49);
			viewModel.mutableState.setValue(state);

			return;
		}

		case 16: {
			final CreatePageSetContextView view = (CreatePageSetContextView) receiver;
			final Set pages = (Set) argument;

			final JsonElement element = (JsonElement) p0;

			final String issue = element.getAsJsonObject().get("issue").getAsString();
			view.pageSetView.setSelectedPages(pages);
			view.pageSetView.setIssueId(issue);
			// Page selection stays disabled unless a user is signed in.
			view.pageSetView.setEnabled(UserAccount.isSignedIn());

			return;
		}

		default: {
			final PagesPresenter presenter = (PagesPresenter) receiver;
			final String issueId = (String) argument;

			final JsonElement element = (JsonElement) p0;
			final JsonObject json = element.getAsJsonObject();
			// Pages gives the number of page thumbnails to build, numbered from 1 to Pages
			// inclusive. A count of 0 yields an empty list.
			final int pageCount = json.get("Pages").getAsInt();

			String baseUrl = null;
			final Service service = ServiceHolder.current();
			if (service != null) {
				baseUrl = (String) ImageUrls.baseUrl(service).f();
			}

			// When there is no current service or the base URL is empty, nothing is built or
			// posted.
			if (!TextUtils.isEmpty(baseUrl)) {
				final ArrayList<String> urls = new ArrayList<>();
				for (int page = 1; page <= pageCount; page++) {
					final PageUrlBuilder urlBuilder = presenter.urlBuilder;
					// issueId must be at least 12 characters long. Characters 0–3 become cid and
					// characters 4–11 become date; a shorter id throws
					// StringIndexOutOfBoundsException.
					final String cid = issueId.substring(0, 4);
					final Integer pageNumber = page;
					final String date = issueId.substring(4, 12);
					final Integer layoutVersion = json.get("Layout").getAsJsonObject().get("LayoutVersion")
							.getAsInt();
					// The thumbnail width is 140 scaled by pp.h_2.k, then passed through
					// ImageSizes.of.
					final Integer width = ImageSizes.of((int) (140 * pp.h_2.k));
					urls.add(urlBuilder.build(baseUrl,
							new PageUrlBuilder.Params(cid, pageNumber, null, date, layoutVersion, null, width, null,
									null)));
				}

				final boolean rightToLeft = element.getAsJsonObject().get("Newspaper").getAsJsonObject()
						.get("IsRightToLeft").getAsBoolean();
				final PagesDisplay.Pages pages = new PagesDisplay.Pages(urls, rightToLeft);
				final View view = (PagesView) presenter.pagesView;
				// Posting to the view defers the update to the view's message queue rather than
				// applying it inside this callback.
				view.post(new androidx.window.layout.q_2(view, pages, 4));
			}

			return;
		}
		}
	}

	@Override
	public void c(com.android.billingclient.api.BillingResult p0, List p1) {

		co.w_2 it = (co.w_2) receiver;
		Map map = (Map) argument;

		// Each purchase-details entry is put into map keyed by its c value. A later entry with the
		// same key replaces an earlier one, and a null p1 throws NullPointerException.
		for (o3.h_2 p : (ArrayList<o3.h_2>) p1) {

			String pId = p.c;

			map.put(pId, p);

		}

		((po.b_2.a_2) it).a(map);

	}

	@Override
	public void onOptionSelected(int aIndex) {

		switch (kind) {
		case 0: {
			NewspaperView activity = (NewspaperView) receiver;
			ChoiceDialog dialog = (ChoiceDialog) argument;

			activity.closeDialog(dialog);

			UserSettings settings = activity.settings;
			// Flips the stored single_tap_zoom setting in memory and then persists the new value
			// under that key.
			boolean singleTapZoom = settings.singleTapZoom = !settings.singleTapZoom;
			android.support.v4.media.a_2.g(settings.preferences, "single_tap_zoom", singleTapZoom);

			// The current page is stored for this issue_id before recreate() rebuilds the activity
			// with the new setting.
			activity.issueStore
					.get(activity.getIntent().getExtras().getString("issue_id"))
					.setLastPage(activity.pagesView.currentPage);

			activity.recreate();

			break;
		}
		// Every kind other than 0 lands here, including kind 3 from the two-argument constructor.
		// This branch dismisses the dialog and reloads the library with true.
		default: {
			ChoiceDialog dialog2 = (ChoiceDialog) argument;
			MyLibraryFragment fragment = (MyLibraryFragment) receiver;

			dialog2.dismiss();

			fragment.getViewModel().reload(true);

			break;
		}
		}

	}

	/**
	 * Fixes kind at 3, which in onOptionSelected routes to the MyLibraryFragment branch.
	 */
	public CallbackDispatcher(ChoiceDialog aArgument, MyLibraryFragment aReceiver) {
		this.kind = 3;
		this.argument = aArgument;
		this.receiver = aReceiver;
	}

	@Override
	public Object b() {
		q5.k_2 downloader = (q5.k_2) receiver;
		final com.google.android.datatransport.runtime.TransportContext request = (com.google.android.datatransport.runtime.TransportContext) argument;

		// kind is passed on as a number, offset by one: kind 0 schedules with 1 and kind 2 with 3.
		downloader.d.schedule(request, kind + 1);
		return null;
	}

	/**
	 * Builds a page bitmap for key at height kind, in this order: decode the cached file, then
	 * render, then draw a blank placeholder. It checks after each step whether the subscriber is
	 * gone.
	 */
	@Override
	public void l(co.w_2 t) {

		PageBitmapLoader loader = (PageBitmapLoader) receiver;
		PageKey key = (PageKey) argument;

		final int scaledPageHeight = kind;

		final PageBitmapLoader.Result result = new PageBitmapLoader.Result();
		result.key = key;

		final po.b_2.a_2 emitter = (po.b_2.a_2) t;

		// The result is cached and emitted at the end, whatever happened, unless the subscriber is gone
		try {
			final PageRenderer.RenderOptions options = new PageRenderer.RenderOptions();
			options.allowCache = true;
			final ZipFile zipFile = loader.zipFile;
			if (zipFile != null) {
				final File zip = new File(zipFile.getName());
				// Sets inSampleSize to 0 only when the open zip file has the same name as the
				// issue's archive.
				if (loader.issue.getArchiveFile().getName().equals(zip.getName())) {
					options.bitmapOptions.inSampleSize = 0;
				}
			}
			if (emitter.isDisposed()) {
				// An early return still runs the finally block, but that block also sees the
				// disposal and emits nothing.
				return;
			}

			File file = loader.issue.getPageFile(true, key.pageNumber, scaledPageHeight);
			if (emitter.isDisposed()) {
				return;
			}

			Bitmap bitmap = null;
			boolean fromCache;
			if (file.exists() && file.length() > 0L) {
				final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
				decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
				// A decode failure is reported and leaves bitmap null with fromCache still true,
				// so the page is rendered from the cached file next.
				try {
					bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decodeOptions);
				} catch (Throwable e) {
					ju.a_2.a(e);
				}
				fromCache = true;
			} else {
				file = loader.issue.getPageFile(false, key.pageNumber, scaledPageHeight);
				fromCache = false;
			}
			if (emitter.isDisposed()) {
				return;
			}

			if (bitmap == null) {
				bitmap = PageRenderer.render(file, loader.issue, key.pageNumber, zipFile, 0, scaledPageHeight,
						options);
			}
			if (emitter.isDisposed()) {
				return;
			}

			// Nothing could be rendered: fall back to a blank page of the right proportions
			if (bitmap == null) {
				final PageSize size = key.size;
				// Width keeps the page's aspect ratio. For example, size 1000×1500 at height 600
				// gives 1000 × 600 / 1500 = 400 pixels.
				bitmap = Bitmap.createBitmap((int) (size.width * scaledPageHeight * 1.0F / size.height),
						scaledPageHeight, Bitmap.Config.RGB_565);
				// -1 as ARGB is opaque white, so the placeholder is a blank white page.
				new Canvas(bitmap).drawColor(-1);
				result.isPlaceholder = true;
			}
			if (emitter.isDisposed()) {
				return;
			}

			final PageDownloadQueue downloadQueue = loader.downloadQueue;
			result.bitmap = bitmap;
			// Needs update if it is a placeholder, or if it was freshly rendered while a download
			// queue exists. A real bitmap whose page is already queued is not flagged, since that
			// page is already pending.
			result.needsUpdate = (!fromCache && downloadQueue != null) || result.isPlaceholder;
			if (downloadQueue != null && !result.isPlaceholder && downloadQueue.contains(key.pageNumber)) {
				result.needsUpdate = false;
			}
		} catch (Throwable e) {
			// Errors are reported, and the result is still emitted with whatever fields were set
			// before the failure.
			ju.a_2.a(e);
		} finally {
			if (!emitter.isDisposed()) {
				// Only results that have a bitmap are cached; the cache lock is shared with other
				// users of loader.cache.
				if (result.bitmap != null) {
					synchronized (loader.cache) {
						loader.cache.put(key, result);
					}
				}
				emitter.a(result);
			}
		}

	}

	@Override
	public Object apply(Object p1) {
		switch (kind) {
		case 0: {
			TrialEligibilityPresenter presenter = (TrialEligibilityPresenter) receiver;
			Service service = (Service) argument;

			final TrialEligibilityResponse trialEligibility = (TrialEligibilityResponse) p1;

			final PaymentCheckVerifier paymentCheckVerifier = presenter.verifier;

			// Combines four sources: the payment check, the eligibility response itself, the
			// subscriptions loaded with its promo code, and the access check. TrialResultZipper
			// joins them through co.v_2.L.
			co.v_2 singleResult1 = paymentCheckVerifier.check(service, true, true, paymentCheckVerifier.mode);

			co.v_2 singleResult2 = co.v_2.s(trialEligibility);

			co.v_2<List<Subscription>> singleResult3 = presenter.subscriptions.load(service,
					trialEligibility.promoCode);

			co.v_2<Boolean> singleResult4 = SubscriptionApi.hasAccess(service);

			TrialResultZipper zip = TrialResultZipper.INSTANCE;
			return co.v_2.L(new ho.a_2.c_2<>(zip), singleResult1, singleResult2, singleResult3, singleResult4);
		}

		case 1: {
			String fromString = (String) receiver;
			AccountSettingsMigrationRunner runner = (AccountSettingsMigrationRunner) argument;

			final SettingsMigration migrator = (SettingsMigration) p1;

			co.b_2 settings = migrator.migrate(fromString, runner.getTarget());
			// A null migration result throws NullPointerException before it is wrapped.
			Objects.requireNonNull(settings);
			return new ko.n_2(settings);
		}

		case 2: {
			Uri.Builder builder = (Uri.Builder) receiver;
			Matcher m = (Matcher) argument;

			final JsonElement jsonElement = (JsonElement) p1;

			// A JSON null response returns the builder's URI unchanged. Otherwise the path becomes
			// open and the CID is appended.
			if (!jsonElement.isJsonNull()) {
				builder.path("open");
				builder.appendQueryParameter("cid",
						jsonElement.getAsJsonObject().get("CID").getAsString());

				// date is appended only when group 3 is non-empty and all digits. For example, 123
				// is added, while 12a or a missing group is skipped.
				if (!TextUtils.isEmpty(m.group(3)) && TextUtils.isDigitsOnly(m.group(3))) {
					builder.appendQueryParameter("date", m.group(3));
				}
			}

			return builder.build();
		}

		default: {
			List lists = (List) receiver;
			PublicationListLoader loader = (PublicationListLoader) argument;

			final Boolean loggedIn = (Boolean) p1;

			co.v_2 filtersLoader;
			// A null loggedIn throws NullPointerException on unboxing. When true, lists is paired
			// with an empty string at once; otherwise cached filters and the base URL are loaded
			// and joined by CatalogResultZipper.
			if (loggedIn) {
				filtersLoader = co.v_2.s(new kotlin.Pair<>(lists, ""));
			} else {
				final CachedFiltersCallable callable2 = CachedFiltersCallable.INSTANCE;
				filtersLoader = co.v_2.J(new po.o_2<>(callable2), ImageUrls.loadBaseUrl(loader.getService()),
						CatalogResultZipper.INSTANCE).F(yo.a_2.c);
			}

			return filtersLoader;
		}
		}
	}

}
