package com.evsanor.pressreader.android.reading.nativeflow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.articlemenu.ArticleActionClickListener;
import app.articlemenu.ArticleDetailsConsumer;
import app.articlemenu.DispatchingConsumer;
import app.articlemenu.FlowViewType;
import app.articlemenu.TranslationDisclaimerClickListener;
import app.auth2.LoadState;
import app.auth2.NotificationHelper;
import app.component2.AppContainer;
import app.images.ImageUrls;
import app.settings.AppConfig;
import articles.Article;
import articles.ArticleImage;
import articlestate.ArticleState;
import bus.EventBus;
import events.LoginEvent;
import flow.FlowTitles;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import navigation.ActivityTracker;
import ralraro.ViewMode;
import translation.TranslationManager;

/**
 * The native reader of one article: title, edition line, main image, body text (collapsed until
 * expanded), the other images and a footer with the article actions. The owner binds an article
 * with {@link #bind} and releases the view with {@link #release} when it is recycled.
 */
public class ArticleDetailsView extends FrameLayout {

    /** One transparent drawable, known to the callers under three names. */
    public static final ColorDrawable DEFAULT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);
    public static final ColorDrawable transparentDrawable = DEFAULT_DRAWABLE;
    public static final ColorDrawable BACKGROUND = DEFAULT_DRAWABLE;

    /** Lines of body text shown while the view is collapsed. */
    private static final int COLLAPSED_LINES = 12;

    /** Images are shown. */
    public static final int IMAGE_MODE_ALL = 0;
    /** Text only: the text view mode shows no images. */
    public static final int IMAGE_MODE_NONE = 1;

    public interface Listener {
        /** The primary footer action (the article menu). */
        void onPrimaryAction(Article article);

        /** The secondary footer action (the article's comments). */
        void onSecondaryAction(Article article);
    }

    public interface TranslationListener {
        void onTranslationState(LoadState<Boolean> state, Article article);
    }

    /** How the reader shows articles. */
    public static final class ReaderState {
        public ViewMode mode = ViewMode.TopNews;
    }

    /** The app features the view depends on. */
    public static final class ConfigState {
        public final AppConfig.FeatureFlags config;

        ConfigState(AppConfig.FeatureFlags config) {
            this.config = config;
        }
    }

    /** The article the view was last bound to, kept apart from a translated copy. */
    public static final class DetailsModel {
        public Article article;
    }

    /** Posted by {@link #openComments}; the view showing that article opens its comments. */
    public static final class OpenCommentsEvent {
        public final Article article;

        public OpenCommentsEvent(Article article) {
            this.article = article;
        }
    }

    /** Opens a home feed section from this view's screen. */
    public final class SectionNavigator {
        public void open(HomeFeedSection section) {
            ActivityTracker tracker = AppContainer.getInstance().getNavigationController();
            tracker.openSection(ActivityTracker.getRouterFragment(getContext()), section);
        }
    }

    /** The translation state of the bound article; the badge follows it. */
    public final class FlowState {
        public LoadState<Boolean> state;
        public String articleId;

        public void update(LoadState<Boolean> state, Article article) {
            this.state = state;
            this.articleId = article != null ? article.getArticleId() : null;
            translationBadge.updateState(state);
        }
    }

    /** The article's images other than the main one, each scaled to the given width. */
    public static final class ImagesBlock extends LinearLayout {
        public ImagesBlock(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
        }

        public void setImages(List<ArticleImage> images, ArticleImage mainImage, int imageMode, int maxWidth) {
            for (int i = 0; i < getChildCount(); i++) {
                Glide.with(this).clear(getChildAt(i));
            }
            removeAllViews();
            if (images == null || imageMode == IMAGE_MODE_NONE) {
                setVisibility(View.GONE);
                return;
            }
            for (ArticleImage image : images) {
                if (mainImage != null && TextUtils.equals(image.id, mainImage.id)) {
                    continue;
                }
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                loadImage(imageView, image, maxWidth);
            }
            setVisibility(getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The same reader shown in a popup: it has a close button. */
    public static class PopupArticleDetailsView extends ArticleDetailsView {
        public PopupArticleDetailsView(Context context, AttributeSet attrs, Toolbar toolbar,
                                       ViewGroup bottomToolbar, LifecycleOwner lifecycleOwner) {
            super(context, attrs, toolbar, bottomToolbar, lifecycleOwner);
            View closeButton = findViewById(R.id.article_details_close);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(v -> close());
        }
    }

    // Set by the injector.
    public bookmarks.ArticleBookmarkStore articleBookmarkStore;
    public layout.ArticleLayoutCache articleLayoutCache;
    public app.books.PageViewHelper pageViewHelper;
    public app.books.UserSubjectCache userSubjectCache;
    public details.ArticleDetailsController articleDetailsController;
    public commenting.CommentService commentService;
    public app.autotranslate.TranslationStateController translationStateController;

    public Listener listener;
    public Article article;
    public final DetailsModel viewModel = new DetailsModel();
    public ArticleState pendingState;
    public Service currentService;
    public Service edition;
    public final ReaderState readerState = new ReaderState();
    public final ConfigState state;
    public FlowViewType viewType = FlowViewType.TopNews;
    public FlowTitles.FlowTitle contentSource;
    public boolean loading;
    public final SectionNavigator navigator = new SectionNavigator();

    public ArticleImage mainImage;
    public List<ArticleImage> images = new ArrayList<>();
    public List<ArticleImage> previousImages;
    public int imageMode = IMAGE_MODE_ALL;
    public int imageMaxWidth;

    public final FlowState flowState = new FlowState();
    /** Translation states per (article key, flow title id). */
    public final HashMap flowStates = new HashMap();
    /** Translation states per (article id, language code). */
    public final HashMap translationStates = new HashMap();
    public TranslationListener translationListener = (loadState, loadedArticle) -> flowState.update(loadState, loadedArticle);

    public final View loadingView;
    public final TranslationBadgeView translationBadge;
    public final ImagesBlock imagesBlock;
    private final View contentView;
    private final TextView titleView;
    private final TextView editionView;
    private final ImageView mainImageView;
    private final TextView captionView;
    private final TextView bodyView;
    private final TextView expandButton;
    private final TextView commentsButton;
    private final View translatedIntoView;

    private final Toolbar toolbar;
    private final ViewGroup bottomToolbar;
    private final LifecycleOwner lifecycleOwner;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable attachedDisposables = new CompositeDisposable();

    private String translatedLanguageIso = "";
    private boolean loaded;
    private boolean expanded;
    private boolean newspaperMode;
    private Object pdfController;
    private String explicitHashtag;
    /** The body's size at step 0 (px); each step of the reader's text size adds a tenth of it. */
    private final float bodyTextSize;
    private final SharedPreferences.OnSharedPreferenceChangeListener fontSizeListener = (preferences, key) -> applyFontSize();

    public ArticleDetailsView(Context context, AttributeSet attrs, Toolbar toolbar,
                              ViewGroup bottomToolbar, LifecycleOwner lifecycleOwner) {
        super(context, attrs);
        this.toolbar = toolbar;
        this.bottomToolbar = bottomToolbar;
        this.lifecycleOwner = lifecycleOwner;
        LayoutInflater.from(context).inflate(R.layout.article_details_view, this, true);
        contentView = findViewById(R.id.article_details_content);
        loadingView = findViewById(R.id.article_details_loading);
        titleView = findViewById(R.id.article_details_title);
        editionView = findViewById(R.id.article_details_edition);
        mainImageView = findViewById(R.id.article_details_main_image);
        captionView = findViewById(R.id.article_details_caption);
        bodyView = findViewById(R.id.article_details_body);
        expandButton = findViewById(R.id.article_details_expand);
        imagesBlock = findViewById(R.id.article_details_images);
        translationBadge = findViewById(R.id.article_details_translation_badge);
        translatedIntoView = findViewById(R.id.tv_translated_into);
        commentsButton = findViewById(R.id.article_details_comments);
        bodyTextSize = bodyView.getTextSize();
        if (util.Density.component != null) {
            util.Density.component.injectArticleDetails(this);
        }

        state = new ConfigState(AppContainer.getInstance().appConfig.featureFlags);
        imageMaxWidth = getResources().getDisplayMetrics().widthPixels;

        expandButton.setOnClickListener(new ArticleActionClickListener(this, 0));
        findViewById(R.id.article_details_menu).setOnClickListener(new ArticleActionClickListener(this, 1));
        commentsButton.setOnClickListener(new TranslationDisclaimerClickListener(this, 1));
        translatedIntoView.setOnClickListener(new TranslationDisclaimerClickListener(this, 0));
        titleView.setOnClickListener(v -> onHeaderClick(this));
        translationBadge.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 20));
        translationBadge.setVisibility(View.GONE);
        updateViews();
    }

    /** A tap on the header shows or hides the toolbars. */
    public static void onHeaderClick(ArticleDetailsView view) {
        view.setUiVisible(view.toolbar == null || view.toolbar.getVisibility() != View.VISIBLE);
    }

    /** Asks the view showing this article to open its comments. */
    public static void openComments(Article article) {
        EventBus.Companion.post(new OpenCommentsEvent(article));
    }

    static void loadImage(ImageView view, ArticleImage image, int maxWidth) {
        int width = image.width > 0 && maxWidth > 0 ? Math.min(image.width, maxWidth) : maxWidth;
        int height = image.width > 0 && width > 0 ? image.height * width / image.width : 0;
        if (width > 0 && height > 0) {
            Glide.with(view).load(ImageUrls.urlOf(image)).override(width, height).into(view);
        } else {
            Glide.with(view).load(ImageUrls.urlOf(image)).into(view);
        }
    }

    public void setNewspaperMode(boolean newspaperMode) {
        this.newspaperMode = newspaperMode;
        editionView.setVisibility(newspaperMode ? View.VISIBLE : View.GONE);
    }

    public void setPdfController(Object pdfController) {
        this.pdfController = pdfController;
    }

    public void setExplicitHashtag(String explicitHashtag) {
        this.explicitHashtag = explicitHashtag;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows an article. The source is the flow the article came from (null outside a flow); a
     * translation, when given, is applied once the article is shown.
     */
    public void bind(Article article, Service service, FlowTitles.FlowTitle source, Object displaySettings,
                     ViewMode mode, TranslationManager.Translation translation) {
        release();
        this.currentService = service;
        this.edition = service;
        this.contentSource = source;
        applyMode(mode);
        bindEdition(article);
        if (isReady()) {
            showLoading();
            loadContent();
        }
        if (translation != null) {
            applyTranslation(translation);
        }
    }

    /** Takes the article and shows what is known before its text loads. */
    public void bindEdition(Article article) {
        this.viewModel.article = article;
        this.article = article;
        this.mainImage = article != null ? (article.image != null ? article.image : article.bestImage) : null;
        this.images = article != null ? article.imageList : new ArrayList<>();
        refreshTitle();
        String editionLine = null;
        if (article != null && article.content != null && !TextUtils.isEmpty(article.content.issueTitle)) {
            editionLine = article.content.issueTitle;
        } else if (edition != null) {
            editionLine = edition.displayName != null ? edition.displayName : edition.name;
        }
        editionView.setText(editionLine);
        updateMainImage(imageMaxWidth);
        refreshFooter();
    }

    /** A view can load once it has an article and a service to load it from. */
    public boolean isReady() {
        return article != null && edition != null;
    }

    public boolean isLoggedIn() {
        return currentService != null && currentService.isAuthorized();
    }

    public void applyMode(ViewMode mode) {
        if (mode != null) {
            readerState.mode = mode;
        }
        viewType = readerState.mode == ViewMode.TextView ? FlowViewType.TextView : FlowViewType.TopNews;
        imageMode = readerState.mode == ViewMode.TextView ? IMAGE_MODE_NONE : IMAGE_MODE_ALL;
        if (article != null) {
            updateMainImage(imageMaxWidth);
            imagesBlock.setImages(images, mainImage, imageMode, imageMaxWidth);
        }
    }

    public void showLoading() {
        loading = true;
        updateViews();
    }

    /** Prepares the article body off the main thread and renders it. */
    public void loadContent() {
        final Article target = article;
        if (target == null) {
            return;
        }
        loaded = false;
        disposables.add(Single.fromCallable(() -> new ArticleState(target, splitParagraphs(target)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArticleDetailsConsumer(this, 1), new DispatchingConsumer(this, 0)));
    }

    /** Drops what was shown and loads the article again. */
    public void reloadArticle() {
        disposables.clear();
        pendingState = null;
        loaded = false;
        expanded = false;
        bindEdition(viewModel.article);
        showLoading();
        loadContent();
    }

    private static List<String> splitParagraphs(Article article) {
        List<String> paragraphs = new ArrayList<>();
        for (String line : article.getBodyLines()) {
            if (!TextUtils.isEmpty(line) && !TextUtils.isEmpty(line.trim())) {
                paragraphs.add(line.trim());
            }
        }
        if (paragraphs.isEmpty() && article.content != null && !TextUtils.isEmpty(article.content.text)) {
            for (String line : article.content.text.split("\n")) {
                if (!TextUtils.isEmpty(line.trim())) {
                    paragraphs.add(line.trim());
                }
            }
        }
        return paragraphs;
    }

    /** Shows the pending state, if it belongs to the bound article. */
    public void renderContent() {
        ArticleState content = pendingState;
        if (content == null || content.article != article) {
            return;
        }
        bodyView.setText(TextUtils.join("\n\n", content.paragraphs));
        loaded = true;
        loading = false;
        refreshTitle();
        imagesBlock.setImages(images, mainImage, imageMode, imageMaxWidth);
        refreshFooter();
        updateViews();
    }

    public void refreshTitle() {
        titleView.setText(article != null && article.getTitle(false) != null ? article.getTitle(false).text : null);
    }

    public void refreshContent() {
        if (article != null) {
            pendingState = new ArticleState(article, splitParagraphs(article));
            renderContent();
        }
    }

    public void refreshFooter() {
        boolean comments = article != null && article.canComment();
        commentsButton.setVisibility(comments ? View.VISIBLE : View.GONE);
        if (comments) {
            commentsButton.setText(getResources().getQuantityString(R.plurals.article_details_comments,
                    article.commentsCount, article.commentsCount));
        }
    }

    public void updateMainImage(int maxWidth) {
        Glide.with(mainImageView).clear(mainImageView);
        if (mainImage == null || imageMode == IMAGE_MODE_NONE) {
            mainImageView.setVisibility(View.GONE);
            captionView.setVisibility(View.GONE);
            return;
        }
        mainImageView.setVisibility(View.VISIBLE);
        loadImage(mainImageView, mainImage, maxWidth);
        captionView.setText(mainImage.caption);
        captionView.setVisibility(TextUtils.isEmpty(mainImage.caption) ? View.GONE : View.VISIBLE);
    }

    /** Shows an image once it is ready: the main image in its place, the others in the block. */
    public void showImage(ArticleImage image) {
        if (mainImage != null && TextUtils.equals(mainImage.id, image.id)) {
            mainImage = image;
            updateMainImage(imageMaxWidth);
            return;
        }
        List<ArticleImage> updated = new ArrayList<>(images);
        boolean replaced = false;
        for (int i = 0; i < updated.size(); i++) {
            if (TextUtils.equals(updated.get(i).id, image.id)) {
                updated.set(i, image);
                replaced = true;
            }
        }
        if (!replaced) {
            updated.add(image);
        }
        images = updated;
        imagesBlock.setImages(images, mainImage, imageMode, imageMaxWidth);
    }

    public void updateViews() {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        bodyView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        expandButton.setVisibility(loaded && (canExpand() || expanded) ? View.VISIBLE : View.GONE);
        expandButton.setText(expanded ? R.string.article_details_collapse : R.string.article_details_expand);
        translatedIntoView.setVisibility(TextUtils.isEmpty(translatedLanguageIso) ? View.GONE : View.VISIBLE);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The body has more lines than the collapsed view shows. */
    public boolean canExpand() {
        return bodyView.getLineCount() > COLLAPSED_LINES;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        expanded = !expanded;
        updateViews();
    }

    public void setUiVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        contentView.setVisibility(View.VISIBLE);
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
        if (bottomToolbar != null) {
            bottomToolbar.setVisibility(visibility);
        }
    }

    public NotificationHelper getUserNotification() {
        return AppContainer.getInstance().getNotificationHelper();
    }

    /** The language the article is shown translated into, or "" when it is not translated. */
    public String getTranslatedLanguageIso() {
        return translatedLanguageIso;
    }

    /**
     * Shows the article in another language; null goes back to the original. The images shown now
     * are kept so the translated copy can take them over when it arrives.
     */
    public void applyTranslation(TranslationManager.Translation translation) {
        if (translation == null || TextUtils.equals(translation.toLanguage, translation.fromLanguage)) {
            translatedLanguageIso = "";
            previousImages = null;
            flowState.update(new LoadState.Success<>(Boolean.FALSE, false), article);
            reloadArticle();
            return;
        }
        translatedLanguageIso = translation.toLanguage;
        previousImages = article != null ? new ArrayList<>(article.imageList) : null;
        flowState.update(new LoadState.Loading<>(), article);
        updateViews();
        // the translated copy takes the shown article's place (DispatchingCallback kind 7); a failure (no translation into
        // the language) hides the badge and tells the language is not available
        final Article original = article;
        disposables.add(app.api.ArticleRequests.fetchArticle(edition, original.getArticleId(), translation.toLanguage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.dispatch.DispatchingCallback(this, new app.translation.Translator.Language(translation.toLanguage), 7),
                        error -> {
                            translatedLanguageIso = "";
                            updateViews();
                            flowState.update(new LoadState.Error<>(true, false), original);
                            android.widget.Toast.makeText(getContext(), R.string.language_not_supported, android.widget.Toast.LENGTH_LONG).show();
                        }));
    }

    /** Leaves the reader that shows this view. */
    public void close() {
        release();
        Activity activity = ActivityTracker.getActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** Stops loading and clears the images, before the view is bound again or dropped. */
    public void release() {
        disposables.clear();
        pendingState = null;
        loading = false;
        loaded = false;
        expanded = false;
        translatedLanguageIso = "";
        previousImages = null;
        Glide.with(mainImageView).clear(mainImageView);
        imagesBlock.setImages(null, null, imageMode, imageMaxWidth);
        bodyView.setText(null);
        updateViews();
    }

    /** Sizes the body by the text size step the reader picked (UserSettings.getFontSizeStep). */
    public void applyFontSize() {
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize * (1 + AppContainer.get().getSettings().getFontSizeStep() / 10f));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyFontSize();
        AppContainer.get().getSettings().preferences.registerOnSharedPreferenceChangeListener(fontSizeListener);
        attachedDisposables.add(EventBus.Companion.listen(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArticleDetailsConsumer(this, 0)));
        attachedDisposables.add(EventBus.Companion.listen(OpenCommentsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (article != null && listener != null && event.article != null
                            && TextUtils.equals(event.article.getArticleId(), article.getArticleId())) {
                        listener.onSecondaryAction(article);
                    }
                }));
    }

    @Override
    protected void onDetachedFromWindow() {
        attachedDisposables.clear();
        AppContainer.get().getSettings().preferences.unregisterOnSharedPreferenceChangeListener(fontSizeListener);
        super.onDetachedFromWindow();
    }
}
