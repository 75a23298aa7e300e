/*
 * Shows a newspaper issue block: a background image sized to its content, a list of newspapers and
 * a favorite button. bind stores the service, issue and newspapers and starts a repository fetch
 * for the issue's cid. It then sets the favorite state and calls updateLayout and loadBackground,
 * both of which read uiStateController.width. Once ImageSizeTarget or DrawableReadyCallback finds
 * the image size, it goes into imageBounds and triggers updateLayout again, which only shows the
 * list when that size is known. recycle releases images, targets and disposables and empties the
 * bounds for the next bind.
 */
package homefeed2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.articlemenu.DispatchingConsumer;
import app.articlemenu.FlowViewType;
import backgrounds.BackgroundImages;
import blocks.ArticleBlock;
import blocks.NewspaperBlock;
import callbacks.SectionCallback;
import app.dispatch2.ClickHandler;
import app.component2.AppContainer;
import images.ImageCleanup;
import app.reader.newspaper.IssueInfo;
import listeners.IssueListener;
import thumbnails.ThumbnailSource;
import homefeed2.TranslationTarget;
import ui.UiStateController;
import util.Density;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.views.NewspaperListView;
import com.evsanor.pressreader.android.reading.nativeflow.views.animatedimage.AnimatedImageSwitcher;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;

public final class NewspaperViewHolder extends BlockViewHolder {
    public static final int DEFAULT_STATE = 0;

    public final String tag = NewspaperViewHolder.class.getSimpleName();

    /**
     * These are 62 and 108 multiplied by Density.scale and truncated. updateLayout subtracts both
     * from the control width for the default height and adds both back to the control height.
     */
    public final int smallWidth;
    public final int bigWidth;

    /**
     * These are the targets of the current probe and full image loads. ImageLoadConsumer sets
     * them, and they are cleared before each new load and on recycle.
     */
    public ImageSizeTarget sizeTarget;
    public DrawableReadyCallback imageTarget;
    public final View tintView;
    public IssueInfo issue;

    public final ImageView favoriteIcon;
    public final TextView favoriteText;

    /**
     * A local copy of issue.favorite, which updateFavoriteState turns into the icon and text.
     */
    public boolean favorite;
    public final ProgressBar favoriteProgress;

    public ArrayList newspapers;
    public UiStateController uiStateController;
    public IssueListener issueListener;

    /**
     * Holds the background image's intrinsic size as right and bottom, with left and top staying
     * 0. While it is empty the size is unknown, so ImageLoadConsumer sends a probe and
     * updateLayout hides the list.
     */
    public final Rect imageBounds = new Rect();

    /**
     * Collects the fetch observer and the background URL load from loadBackground; recycle calls
     * d() on it.
     */
    public eo.a_2 disposables = new eo.a_2();

    /**
     * Stays null until bind, and while it is null loadBackground starts no load.
     */
    public Service service;

    public AnimatedImageSwitcher background;
    public final NewspaperListView newspaperList;

    public View favoriteButton;

    public NewspaperViewHolder(View itemView) {
        super(itemView);

        smallWidth = (int) (62 * Density.scale);
        bigWidth = (int) (108 * Density.scale);

        background = itemView.findViewById(R.id.background);
        newspaperList = itemView.findViewById(R.id.newspaperListView);
        favoriteIcon = itemView.findViewById(R.id.favoriteIcon);
        favoriteText = itemView.findViewById(R.id.favoriteText);
        favoriteProgress = itemView.findViewById(R.id.favoriteProgress);
        tintView = itemView.findViewById(R.id.tintView);

        favoriteButton = itemView.findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(new ClickHandler(this, 26));

        newspaperList.setListener(new androidx.fragment.app.u_2(this, 12));
    }

    @Override
    public final void bind(Service service, ArticleBlock block, IssueListener issueNumCallback, SectionCallback sectionCallback, UiStateController uiStateController, FlowViewType mode) {
        NewspaperBlock newspaperBlock = (NewspaperBlock) block;

        this.service = service;
        issue = newspaperBlock.issue;
        newspapers = newspaperBlock.newspapers;

        eo.a_2 compositeDisposable = disposables;
        // The fetch result goes to an observer built from DispatchingConsumer and
        // TranslationTarget. That observer is kept in disposables so recycle reaches it.
        co.v_2 single = AppContainer.getInstance().getRepository().fetch(newspaperBlock.issue.cid).u(do_.a_2.a());
        DispatchingConsumer dispatchingConsumer = new DispatchingConsumer(this, 4);
        TranslationTarget translationTarget = new TranslationTarget(this, 11);
        jo.g_2 observer = new jo.g_2<>(dispatchingConsumer, translationTarget);
        single.d(observer);
        compositeDisposable.c(observer);

        // This must be set before updateLayout and loadBackground below, because both read its
        // width.
        this.uiStateController = uiStateController;
        issueListener = issueNumCallback;

        favorite = issue.favorite;
        updateFavoriteState();

        updateLayout();
        // The first load after bind is not animated; the flag is passed through to
        // DrawableReadyCallback.
        loadBackground(issue, false);
    }

    public final void updateFavoriteState() {
        // Hides the progress bar and re-enables the button before showing the icon and text for
        // the current favorite value.
        favoriteProgress.setVisibility(View.INVISIBLE);
        favoriteButton.setEnabled(true);

        favoriteIcon.setImageResource(favorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_empty_white);
        favoriteText.setText(favorite ? R.string.my_publication : R.string.add_my_publications);
    }

    @Override
    public final void recycle() {
        Context context = this.itemView.getContext();

        disposables.d();

        ImageCleanup.releaseImage(context, background.getBackgroundImage());
        ImageCleanup.releaseImage(context, background.getForegroundImage());

        ImageCleanup.clearTarget(context, imageTarget);
        imageTarget = null;
        ImageCleanup.clearTarget(context, sizeTarget);
        sizeTarget = null;

        // Dropping the adapter makes updateLayout create a fresh NewspaperAdapter on the next
        // bind.
        newspaperList.setAdapter(null);

        // Zeroing right and bottom empties the bounds again, so the next bind measures the new
        // image from scratch.
        imageBounds.right = 0;
        imageBounds.bottom = 0;
    }

    @Override
    public final void applyTranslation(int offset) {
        // Only a smaller value, or the first one after the -1 sentinel, is applied. For example,
        // offsets 100 then 60 give 50 then 30, and a later 80 (40) is ignored.
        int value = (offset / 2);
        if (this.translationOffset == -1 || this.translationOffset > value) {
            this.translationOffset = value;
            newspaperList.setTranslationX(value);
        }
    }

    public final void loadBackground(IssueInfo issueInfo, boolean animated) {
        final Context context = this.itemView.getContext();
        ImageCleanup.clearTarget(context, imageTarget);
        imageTarget = null;

        ThumbnailSource thumbnailSource = new ThumbnailSource(issueInfo);
        // Half the control width, so a 1080 px control asks for size 540.
        thumbnailSource.size = (int) (uiStateController.width / 2.0);

        if (service != null) {
            this.disposables.c(BackgroundImages.loadUrl(service).u(do_.a_2.a()).C(new ImageLoadConsumer(this, context, thumbnailSource, animated)));
        }
    }

    public final void updateLayout() {
        int controlWidth = this.uiStateController.width;

        Rect padding = new Rect();
        this.itemView.getContext().getResources().getDrawable(R.drawable.shadow2).getPadding(padding);

        // For example, with width 1080 and scale 3: (1080 - 60*2) / 1.25 = 768 wide. The default
        // height is 1080 - 324 - 186 = 570. A 600x800 image instead gives 768*800/600 = 1024.
        int newspaperViewWidth = (int) ((controlWidth - ((int) (20 * Density.scale) * 2)) / 1.25f);
        int newspaperViewHeight = controlWidth - bigWidth - smallWidth;
        if (imageBounds.width() > 0 && imageBounds.height() > 0) {
            newspaperViewHeight = (int) (1f * newspaperViewWidth * imageBounds.height() / imageBounds.width());
        }

        // The background is taller than a newspaper item by both fixed widths plus the top and
        // bottom padding of the shadow2 drawable.
        int controlHeight = newspaperViewHeight + bigWidth + smallWidth + padding.top + padding.bottom;
        background.setLayoutParams(new RelativeLayout.LayoutParams(controlWidth, controlHeight));
        tintView.getLayoutParams().width = controlWidth;
        tintView.getLayoutParams().height = controlHeight;
        tintView.requestLayout();

        // The list is shown only once the image size is known; before that it is hidden but still
        // takes up space.
        if (imageBounds.width() > 0 && imageBounds.height() > 0) {
            newspaperList.setVisibility(View.VISIBLE);

            NewspaperListView listView = newspaperList;
            listView.itemWidth = newspaperViewWidth;
            listView.itemHeight = newspaperViewHeight;
            listView.issueListener = issueListener;
            listView.uiState = uiStateController;
            NewspaperListView.NewspaperAdapter adapter = (NewspaperListView.NewspaperAdapter) listView.getAdapter();
            // The adapter is created once and reused, and it is rebuilt only after recycle sets it
            // to null.
            if (adapter == null) {
                adapter = listView.new NewspaperAdapter();
                listView.setAdapter(adapter);
            }
            // The list stored by bind is shown as is, and notifyDataSetChanged redraws every item.
            adapter.items = newspapers;
            adapter.notifyDataSetChanged();
        } else {
            newspaperList.setVisibility(View.INVISIBLE);
        }
    }

    /** The status of the issue in front, as the catalog last told it (see DispatchingConsumer kind 4). */
    public int status;

    /** Redraws the block after its issue changed: the favorite state and the covers of its list. */
    public final void update() {
        favorite = issue.favorite;
        updateFavoriteState();
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = newspaperList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
