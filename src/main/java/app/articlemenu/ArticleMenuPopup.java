/*
 * Builds and shows the article popup menu. showMenu picks entries from menuOptions and the
 * caller's flags, shows them in a ListView or a page-set view at anchorView or at a point, and
 * starts background loads of the article's collections and social state; showMenuAt,
 * showArticleMenu and showTranslateMenu are fixed flag sets for it, while showComments swaps in a
 * comments thread. Saving and sharing can hand a deferred action to pendingActions and open login,
 * and the LoginEvent subscription made in the constructor runs those actions on the next login.
 */
package app.articlemenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileCallbacks;
import com.evsanor.pressreader.android.core.analytics.customprofiles.SocialStateMapper;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;
import com.pacificmagazines.newidea.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import actions.ArticleActions;
import articles.Article;
import articles.ArticleContent;
import articlecontext.ArticleContext;
import articlecontext.CollectionEntry;
import model.CommentsContext;
import callbacks.ArticleCallbacks;
import clicks.ArticleClicks;
import clicks.PopupClicks;
import cache.CollectionsCache;
import collectionsave.CollectionDialogCallback;
import combiners.CombineFunctions;
import common.ListNotifier;
import app.auth2.NetworkUtils;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import app.settings.AppConfig;
import app.component2.AppContainer;
import app.dialogs.CollectionEditDialog;
import dialogs.AlertDialogBuilder;
import bus.EventBus;
import failures.ViewFailures;
import handlers.ArticleHandlers;
import listeners.ArticleListeners;
import events.LoginEvent;
import menuactions.ActionCallback;
import menuapi.ArticleMenuListener;
import menu.MenuOptions;
import menuitems.CollectionMenuItem;
import menu.MenuAdapter;
import menu.MenuItem2;
import navigation.ActivityTracker;
import navigation.ActivityWrapper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import popup.BasePopupWindow;
import presenter.ArticlePresenter;
import io.reactivex.Completable;
import io.reactivex.Single;
import results.CommentsResults;
import io.reactivex.android.schedulers.AndroidSchedulers;
import sharing.Navigator;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import socialstate.SocialStateHandlers;
import subscription.SubscriptionHelper;
import taps.PopupTaps;
import theme.ThemedContextWrapper;
import util.Density;

public final class ArticleMenuPopup extends BasePopupWindow implements ArticleMenuListener, ListNotifier.Listener {

  /**
   * Decides which entries showMenu may add; each is also gated by showMenu's own flags or by an
   * article being present.
   */
  public MenuOptions menuOptions;
  /**
   * The reader-themed context used for resources, strings, views, dialogs and finding the hosting
   * activity.
   */
  public final ThemedContextWrapper themedContext;
  /**
   * Content used when there is no article: shareArticle falls back to it, and it is handed to the
   * page-set view and to CollectionDialogCallback.
   */
  public ArticleContent fallbackSource;
  /**
   * Set by setPresenter and cleared by clearPresenter; must be set before a settings-only menu or
   * a comments update reaches it.
   */
  public ArticlePresenter presenter;
  public AlertDialogBuilder sourceInfo;
  public eo.a_2 disposables;
  public CollectionMenuItem saveItem;
  /**
   * When set, menus open at this view's top-left screen position instead of at the x and y given
   * to showMenu.
   */
  public View anchorView;
  /**
   * Service for the menu's requests and dialogs; the LoginEvent handler replaces it after a login.
   */
  public Service service;
  /**
   * Handed on by saveToCollection to the article dialog and to CollectionDialogCallback.
   */
  public JsonElement collectionsJson;
  /**
   * Entries rebuilt by fillCollectionItems; their ids are the fallback selection when a save has
   * no context collections.
   */
  public ArrayList collectionItems;
  /**
   * Not assigned in this class, yet showMenu calls it for any article, so it must be set before a
   * menu opens.
   */
  public CollectionsCache collectionsCache;
  /**
   * Not assigned in this class; showMenu and saveToCollection read its feature flags, so it must
   * be set first.
   */
  public AppConfig appConfig;
  public SimpleDateFormat dateFormat;
  /** Where the menu was opened from; the paywall is told it. */
  public String source;
  /** Hears what the menu's entries did: read an article, pick one, or close the menu. */
  public ReadListener listener;

  /** The listener of the menu's entries. */
  public interface ReadListener {
    /** Read was chosen for an article the account may read. */
    void onReadArticle();

    /** An article was picked from the menu (the menu is already closed). */
    void onArticleSelected(Article article);

    /** The menu was closed from one of its entries. */
    void onMenuDismissed();
  }

  /** The user's settings, which tell whether an account is signed in. */
  public app.settings.UserSettings getAccount() {
    return AppContainer.get().userSettings();
  }

  // Actions waiting for a login; they run when a LoginEvent arrives.
  public final androidx.lifecycle.u_2 pendingActions = new androidx.lifecycle.u_2(1);

  public static final int DEFAULT_FLAG = 0;

  /**
   * Wraps the context in the reader theme twice: one wrapper goes to the base popup, the other is
   * kept as themedContext.
   */
  public ArticleMenuPopup(Context context, AlertDialogBuilder sourceInfo, ArticleContent fallbackSource, Service service, MenuOptions menuOptions) {
    super(new ThemedContextWrapper(context, R.style.Theme_Pressreader));
    Objects.requireNonNull(AppContainer.get());
    Density.injector.inject(this);
    // A null menuOptions falls back to defaults built for this service.
    this.menuOptions = menuOptions != null ? menuOptions : new MenuOptions(service);
    this.service = service;
    this.themedContext = new ThemedContextWrapper(context, R.style.Theme_Pressreader);
    this.fallbackSource = fallbackSource;
    this.dateFormat = new SimpleDateFormat(themedContext.getString(R.string.date_format_2), Locale.getDefault());
    this.sourceInfo = sourceInfo;
    this.disposables = new eo.a_2();

    // Outside-touchable and focusable, so a tap outside the popup dismisses it and the popup
    // receives key events.
    setOutsideTouchable(true);
    setTouchable(true);
    setFocusable(true);

    setOnDismissListener(new PopupDismissListener(this));

    // Login events are handled on the main thread by DispatchingConsumer kind 1, which updates
    // service and runs the actions waiting in pendingActions.
    EventBus.instance.listen(LoginEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingConsumer(this, 1));
  }

  @Override
  public void showMenuAt(int x, int y, int location, boolean showSettings, boolean showShare, boolean allowCollections) {
    // A menu with no article: listen can appear, font size and translate cannot, and settings,
    // share and collections follow the caller.
    showMenu(null, null, true, showSettings, showShare, x, y, location, allowCollections, false, false);
  }

  @Override
  public void setAnchorView(View view) {
    anchorView = view;
  }

  @Override
  public void showArticleMenu(Article article, ArticleContext context, int x, int y, int location) {
    // Listen and share on, settings off; font size needs an article and translate needs its
    // content, so an article whose content is null gets font size but no translate.
    showMenu(article, context, true, false, true, x, y, location, true, article != null, article != null && article.content != null);
  }

  @Override
  public void showTranslateMenu(boolean shareTranslation) {
    // No article and no point: only font size and, when asked, translate can be listed, and with
    // no anchorView the menu lands at x = -popupWidth/2, y = 0.
    showMenu(null, null, false, false, false, 0, 0, 0, false, true, shareTranslation);
  }

  @Override
  public void showComments(Article article, CommentsContext searchInfo) {
    // The thread view gets a light theme with a dark action bar layered over the reader theme.
    CommentsThreadView view = new CommentsThreadView(new ThemedContextWrapper(themedContext, R.style.Theme_Pressreader_Light_DarkActionBar), null);

    setContentView(view);
    view.setListener(new CommentsThreadView.CommentsThreadListener() {
      @Override
      public void onLoginRequired() {
        AppContainer.get().navigator().openLogin(themedContext);
      }

      @Override
      public void onCommentsUpdated(Article updated) {
        presenter.openComments(updated.getArticleId(), updated.position);
      }

      @Override
      public void dismiss() {
        ArticleMenuPopup.this.dismiss();
      }
    });

    // Large screens get at most 700dp, capped by the shorter screen side: at density 2 on
    // 1200x1920 pixels, min(1400, 1200) gives 1200; other screens fill the window.
    if (Density.isLargeScreen()) {
      Point screenSize = Density.getScreenSize(themedContext);
      int side = Math.min(screenSize.x, screenSize.y);
      setWidth(Math.min((int) (700 * Density.density), side));
      setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    } else {
      setWidth(WindowManager.LayoutParams.MATCH_PARENT);
      setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    // Needs the hosting activity; its content view is the parent for the centered popup.
    final Activity activity = ActivityTracker.getActivity(themedContext);
    View container = activity.findViewById(android.R.id.content);
    showAtLocation(container, Gravity.CENTER, 0, 0);

    Service service = view.service = this.service;
    view.article = article;
    view.setupAddCommentView();
    // The view makes its adapter when the thread arrives (CommentsResults), and gives it the listener then.
    if (view.commentsAdapter != null) {
      view.commentsAdapter.listener = view.listener;
    }
    eo.a_2 viewDisposables = view.disposables;
    // Comments load through the view's repository and arrive on the main thread; CommentsResults
    // kind 13 takes the thread and ViewFailures kind 9 the error.
    Single comments = view.commentsRepository.loadComments(service, article).observeOn(AndroidSchedulers.mainThread());
    CommentsResults onLoaded = new CommentsResults(view, searchInfo, 13);
    ViewFailures onError = new ViewFailures(view, 9);
    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onLoaded, onError);
    comments.subscribe(observer);
    // The subscription goes to the view's own disposables, not the popup's.
    viewDisposables.add(observer);
  }

  /**
   * Builds entries in a fixed order (page view, text view, translate, comments, save, listen,
   * share, copy, font size, vote, settings), then shows them; location is stored in the save and
   * share actions' id sets.
   */
  public final void showMenu(Article article, ArticleContext context, boolean showListen, boolean showSettings, boolean showShare,
                 int x, int y, int location, boolean allowCollections, boolean showFontSize, boolean showTranslate)
  {
    Activity activity = ActivityTracker.getActivity(themedContext);
    // Does nothing while no activity hosts the context or while it is finishing.
    if (null != activity && !activity.isFinishing()) {
      Resources resources = themedContext.getResources();
      final ArrayList<MenuItem2> items = new ArrayList<>();

      if (article != null) {
        // Online, the article's collections and the cached collection list are zipped by
        // CombineFunctions kind 15; on completion ResultsMapper runs on the main thread with this
        // items list.
        if (NetworkUtils.isNetworkConnected()) {
          Single source = Single.zip(collectionsCache.getCollections(service, article.getArticleId()),
                  collectionsCache.getCollectionsCache(service), new CombineFunctions(this, 15));
          Completable completable = new CompletableFromSingle<>(source).observeOn(AndroidSchedulers.mainThread());
          ResultsMapper mapper = new ResultsMapper(this, article, items, resources, 0);
          CallbackCompletableObserver observer = new CallbackCompletableObserver(mapper);
          completable.subscribe(observer);
          disposables.add(observer);
        } else if (CollectionsCache.isStale("collections_cache", 0L)) {
          disposables.add(collectionsCache.getCollectionsCache(service).subscribe(new ProfileCallbacks(this, 6)));
        }
      }

      if (menuOptions.pageView && article != null) {
        MenuItem2 pageViewItem = new MenuItem2(0, R.drawable.ic_pageview, resources.getString(R.string.page_view), null, new PageViewListener(this, article, 0));
        // Usable online, or offline only when the article's issue is in the local cache; offline,
        // an article without content stays disabled.
        pageViewItem.enabled = NetworkUtils.isNetworkConnected() || (article.content != null && AppContainer.get().cache().find(article.content.getIssueId()) != null);
        items.add(pageViewItem);
      }

      if (menuOptions.textView && article != null) {
        items.add(new MenuItem2(0, R.drawable.ic_textview, resources.getString(R.string.text_view), null, new ArticleHandlers(this, article, 5)));
      }

      // Can be built with a null article (from showTranslateMenu); it needs the network.
      if (menuOptions.translate && showTranslate) {
        MenuItem2 translateItem = new MenuItem2(0, R.drawable.ic_translate_black_24dp, themedContext.getString(R.string.translate), null, new ArticleListeners(this, article, 8));
        translateItem.flag = true;
        translateItem.enabled = NetworkUtils.isNetworkConnected();

        items.add(translateItem);
      }

      if (menuOptions.comments && article != null) {
        MenuItem2 commentsItem = new MenuItem2(0, R.drawable.ic_comment, resources.getString(R.string.comments), null, new ArticleCallbacks(this, article, 7));
        commentsItem.flag = true;
        commentsItem.enabled = article.hasComments() && NetworkUtils.isNetworkConnected();
        items.add(commentsItem);
      }

      if (menuOptions.saveToCollection && article != null) {
        // The action closes the popup before saving, with a set holding only location as the
        // chosen ids.
        saveItem = new CollectionMenuItem(resources.getString(R.string.save_to_collection), "", new ActionCallback(article, context, new SaveCollectionIds(location)) {
          @Override
          public void execute() {
            ArticleMenuPopup.this.dismiss();
            ArticleMenuPopup.this.saveToCollection((Article) this.article, (Set<Integer>) this.collectionIds, (ArticleContext) this.context);
          }
        });

        saveItem.setCollections(article.getCollectionIds());
        saveItem.flag = true;
        saveItem.enabled = NetworkUtils.isNetworkConnected();
        items.add(saveItem);
      }

      if (menuOptions.listen && showListen) {
        MenuItem2 listenItem = new MenuItem2(0, R.drawable.ic_volume_up_black_24dp, resources.getString(R.string.btn_listen), null, new ArticleActions(this, article, 6));
        // Flagged only while no audio plays; usable online or while audio is already playing.
        listenItem.flag = !AppContainer.get().audio().isPlaying();
        listenItem.enabled = NetworkUtils.isNetworkConnected() || AppContainer.get().audio().isPlaying();
        items.add(listenItem);
      }

      if (menuOptions.share && showShare) {
        // Without an article, share is offered only when page sets are enabled.
        if (article != null || appConfig.features.pageSetsEnabled) {
          MenuItem2 shareItem = new MenuItem2(R.drawable.ic_share_black_24dp, resources.getString(R.string.btn_share),
              new ActionCallback(article, context, new ShareCollectionIds(location)) {
                @Override
                public void execute() {
                  ArticleMenuPopup.this.dismiss();
                  // shareArticle reads the article, context and ids back from this callback.
                  ArticleMenuPopup.this.shareArticle(this);
                }
              });

          shareItem.flag = true;
          shareItem.enabled = NetworkUtils.isNetworkConnected();
          items.add(shareItem);
        }
      }

      if (menuOptions.copy && article != null) {
        items.add(new MenuItem2(0, R.drawable.ic_copy, resources.getString(R.string.menu_copy), null, new ArticleClicks(this, article, 10)));
      }

      if (menuOptions.fontSize && showFontSize) {
        items.add(new MenuItem2(0, R.drawable.am_font, resources.getString(R.string.btn_font_size), null, new PopupTaps(this, 16)));
      }

      if (article != null && menuOptions.voteControl) {
        items.add(new VoteControlItem(article));
      }

      if (showSettings) {
        items.add(new MenuItem2(0, R.drawable.ic_settings_black_24dp, resources.getString(R.string.main_settings), null, new PopupClicks(this, 15)));
      }

      Activity a0 = ActivityTracker.getActivity(themedContext);
      if (a0 != null && !a0.isFinishing()) {
        // An empty list still shows when the page-set view would be used.
        if (!items.isEmpty() || (menuOptions.saveToCollection && appConfig.features.pageSetsEnabled)) {
          // A menu holding only the settings entry opens the settings directly.
          if (items.size() == 1 && items.get(0).iconRes == R.drawable.ic_settings_black_24dp) {
            presenter.openSettings();
          }else {
            View popupView = null;
            // 320dp in pixels: at density 2.0 that is 640.
            int popupWidth = (int) (320 * Density.density);
            // With saving and page sets on, the page-set view hosts the entries; collection choice
            // there also needs collectionsEnabled.
            if (menuOptions.saveToCollection && appConfig.features.pageSetsEnabled) {
              popupView = new CreatePageSetContextView(themedContext, items, fallbackSource, location, context, new CreatePageSetListener(this), service, allowCollections && appConfig.features.collectionsEnabled);
            } else {
              popupView = new ListView(themedContext);
              ((ListView) popupView).setContentDescription(themedContext.getString(R.string.text_view_feed_tools_more_list_view_content_description));
              ((ListView) popupView).setAdapter(new MenuAdapter(themedContext, items));
            }
            setContentView(popupView);
            setWidth(popupWidth);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            final int anchorLocation[] = new int[2];
            // The menu's top-left corner is placed on the anchor's screen position.
            if (anchorView != null) {
              anchorView.getLocationOnScreen(anchorLocation);
              showAtLocation(anchorView, Gravity.TOP | Gravity.START, anchorLocation[0], anchorLocation[1]);
            } else {
              final Activity a1 = ActivityTracker.getActivity(themedContext);
              View container = a1.findViewById(android.R.id.content);
              // Centered horizontally on x with its top at y: x = 500 and width 640 put the left
              // edge at 180.
              showAtLocation(container, Gravity.NO_GRAVITY, x - popupWidth / 2, y);
            }
          }
        }
      }

      // Online, the article's social state is fetched from social/get with the article id, mapped
      // by SocialStateMapper and passed to SocialStateHandlers kind 15.
      if (article != null && NetworkUtils.isNetworkConnected()) {
        Service service = this.service;
        String articleId = article.getArticleId();
        ApiRequest request = new ApiRequest(service, "social/get");
        request.addParam("id", articleId);
        Single response = request.execute();
        SingleMap mapped = new SingleMap<>(response, SocialStateMapper.INSTANCE);
        SocialStateHandlers handler = new SocialStateHandlers(articleId, 15);
        disposables.add(new SingleDoOnSuccess<>(mapped, handler).subscribe());
      }
    }
  }

  /** Where the menu's vote control sends the reader's votes (set by the menu's owner). */
  public tk.VoteControl.Listener voteListener;

  /**
   * Menu entry that renders article_vote_control for one article; its click handling is built from
   * this item and the article.
   */
  public final class VoteControlItem extends MenuItem2 {
    /** The menu this item belongs to. */
    public ArticleMenuPopup owner() {
      return ArticleMenuPopup.this;
    }

    public VoteControlItem(Article article) {
      this.type = 0;
      this.layoutRes = R.layout.article_vote_control;
      this.clickListener = new com.braze.ui.inappmessage.f_2(this, article, 10);
    }
  }

  /**
   * Gathers the entries' ids; duplicates collapse and an empty source gives an empty set.
   */
  public final Set<String> collectIds(Collection<CollectionEntry> source) {
    Set<String> result = new HashSet<>(source.size());

    for (CollectionEntry c : source) {
      result.add(c.id);
    }

    return result;
  }

  /**
   * Rebuilds collectionItems from array, naming each entry by id through names, a JSON array of
   * objects with id and name strings.
   */
  public final void fillCollectionItems(JsonArray array, JsonElement names) {
    JsonArray namesArray = names.getAsJsonArray();
    HashMap map = new HashMap<>();
    for (int index = 0; index < namesArray.size(); index++) {
      JsonObject name = namesArray.get(index).getAsJsonObject();
      // A repeated id keeps the last name seen.
      map.put(name.get("id").getAsString(), name.get("name").getAsString());
    }

    // The list object is reused and cleared, so holders of it see the new entries.
    if (collectionItems == null) {
      collectionItems = new ArrayList<>();
    } else {
      collectionItems.clear();
    }

    for (int i = 0; i < array.size(); i++) {
      CollectionEntry item = new CollectionEntry(array.get(i).getAsJsonObject());
      // An id absent from names leaves the name null.
      item.name = (String) map.get(item.id);
      collectionItems.add(item);
    }
  }

  /**
   * Opens the collection editor for an article or a page set, or fetches related articles when
   * collections are off; when the account check fails, the save waits in pendingActions instead.
   */
  public final void saveToCollection(Article article, Set<Integer> start, ArticleContext context, Boolean login) {
    Set<String> collection = null;
    Service contextService;
    // The save waits unless the context's service reports isOnline, Density.isOffline(service) is
    // true, or the service is subscribed.
    if ((context == null || (contextService = context.service) == null || !contextService.isOnline())
        && (!Density.isOffline(service) && !SubscriptionHelper.isSubscribed(service))) {
      pendingActions.a(new Page(this, article, start, context, 0));
      // The login screen opens only when login is true, as request 20004, which onActivityResult
      // watches; with no registered wrapper the activity passed is null.
      if (login) {
        ActivityTracker navigator = AppContainer.get().navigator();
        ActivityWrapper wrapper = ActivityTracker.registry.find(themedContext);
        navigator.openLoginForResult(wrapper != null ? wrapper.getActivity() : null, null, 20004);
      }
      // Returns with nothing saved; the queued Page action holds the same arguments.
      return;
    }

    if (appConfig.features.collectionsEnabled) {
      Set<CollectionEntry> contextCollections;
      // Selected ids come from the context's collections first, then from collectionItems; with
      // neither they stay null.
      if (context != null && (contextCollections = context.collections) != null) {
        collection = collectIds(contextCollections);
      } else if (collectionItems != null) {
        collection = collectIds(collectionItems);
      }

      if (themedContext != null) {
        Dialog dialog;
        // With an article the dialog edits its collectionIds; with none, CollectionDialogCallback
        // saves the pages in start, copied so later changes to the caller's set do not reach it.
        if (article != null) {
          dialog = new CollectionEditDialog(themedContext, service, collectionsJson, article.collectionIds, article);
        } else {
          CollectionEditDialog editDialog = new CollectionEditDialog(themedContext, service, collection);
          editDialog.controller = new CollectionDialogCallback(service, fallbackSource,
              new HashSet<>(start), context, collectionsJson, collection);
          dialog = editDialog;
        }
        dialog.show();
      }
    } else if (article != null) {
      // Collections off: only with an article, related articles are fetched with
      // RelatedArticlesCallback.
      disposables.add(Density.getRelatedArticles(service, article, new RelatedArticlesCallback(article)).subscribe());
    }
  }

  /**
   * Same as the four-argument form, with the login screen opening when the save must wait.
   */
  public final void saveToCollection(Article article, Set<Integer> start, ArticleContext context) {
    saveToCollection(article, start, context, Boolean.TRUE);
  }

  /**
   * Shares by one of three routes: the context's view when its service reports isOnline, the
   * article directly when subscribed, or else login first with the action queued.
   */
  public final void shareArticle(ActionCallback callback) {
    ArticleContext context = (ArticleContext) callback.context;
    Article article = (Article) callback.article;
    Set start = (Set) callback.collectionIds;
    if (context != null) {
      Service contextService = context.service;
      if (contextService != null && contextService.isOnline()) {
        Navigator.openForContext(ActivityTracker.getActivity(themedContext), context);
        return;
      }
    }
    if (SubscriptionHelper.isSubscribed(service)) {
      // Without an article, fallbackSource is shared with the collected ids.
      ArticleContent source = article != null ? article.content : fallbackSource;
      Navigator.openArticle(ActivityTracker.getActivity(themedContext), service, article, source, start);
    } else {
      // Not subscribed: the callback waits in pendingActions and the login screen opens.
      pendingActions.a(new androidx.window.layout.q_2(this, callback, 2));
      AppContainer.get().navigator().openLogin(themedContext);
    }
  }

  @Override public void clearPresenter() {
    this.presenter = null;
  }

  @Override public void setPresenter(ArticlePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Object o) throws Exception {
    List list = (List) o;
  }

  @Override public void onHidden() {}

  @Override
  public void showSmartPopup(String htmlData) {
    throw new RuntimeException("User Html based SmartPopup implementation");
  }

  @Override
  public MenuOptions getMenuOptions() {
    return menuOptions;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Login was cancelled: drop the actions that waited for it.
    if (requestCode == 20004 && resultCode == Activity.RESULT_CANCELED) {
      pendingActions.a.remove(LoginEvent.class);
    }
  }

}
