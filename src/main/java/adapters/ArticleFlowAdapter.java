package adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import app.articlemenu.FlowViewType;
import app.feed.ArticleModifier;
import app.feed.PagedArticlesProvider;
import articles.Article;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import blocks.ArticleSpacerBlock;
import blocks.CompositeArticlesBlock;
import feeditems.BlockItem;
import homefeed2.ArticleLayoutStyle;
import homefeed2.ArticlePreviewBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listeners.ArticleListener;
import pdf.PdfController;

/**
 * The rows of an article flow: one row per feed block of the provider (cards, groups, spacers),
 * loaded page by page, and at the end a loading row while a page loads or a retry row after a
 * failed load. Binding a row near the end asks for the next page until the provider has no more.
 */
public class ArticleFlowAdapter extends flow.ArticleFlowAdapter<RecyclerView.ViewHolder> {
    /** The row shown while a page loads. */
    public static final int TYPE_LOADING = 12;
    /** The row shown after a failed load; a tap loads the page again. */
    public static final int TYPE_RETRY = 6;

    /** Told how the page loads go (the flow screen hands this to its presenter). */
    public interface LoadListener {
        void onPageLoading();

        void onPageLoaded(List<BlockItem> items);

        void onPageFailed(Throwable error);
    }

    public final PagedArticlesProvider provider;
    public final ArticleLayoutStyle style;
    public final ArticleListener feedListener;
    public final PdfController pdfDocumentController;
    public final ArticleCardBlock.Params feedOptions;
    public final FlowViewType viewType;
    /** Load the first page as soon as the list shows the adapter. */
    public final boolean loadOnAttach;
    private final Function1<Article, Unit> onArticleClick;
    private final Function1<View, Unit> onCardBound;
    /** Applied to each article before its row is shown; null leaves them as loaded. */
    private final ArticleModifier modifier;

    /** The block rows, in order; the loading and retry rows come after them. */
    public final List<BlockItem> items = new ArrayList<>();
    /** Run once, when the next page has been loaded (or failed). */
    public Runnable onLoaded;
    public LoadListener loadListener;

    private boolean loading;
    private boolean failed;
    private boolean endReached;
    private Disposable request;

    public ArticleFlowAdapter(PagedArticlesProvider provider, ArticleLayoutStyle style, ArticleListener feedListener,
                              PdfController pdfDocumentController, ArticleCardBlock.Params feedOptions, FlowViewType viewType,
                              boolean loadOnAttach, Function1<Article, Unit> onArticleClick, Function1<View, Unit> onCardBound,
                              ArticleModifier modifier) {
        this.provider = provider;
        this.style = style;
        this.feedListener = feedListener;
        this.pdfDocumentController = pdfDocumentController;
        this.feedOptions = feedOptions;
        this.viewType = viewType;
        this.loadOnAttach = loadOnAttach;
        this.onArticleClick = onArticleClick;
        this.onCardBound = onCardBound;
        this.modifier = modifier;
        this.onRetry = () -> setLoading(true);
    }

    /** The block rows (the same list as items). */
    public List<BlockItem> getData() {
        return items;
    }

    /** The block row at the position; null for the loading or retry row. */
    public BlockItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** The position of the row showing the article, or -1. */
    public int indexOf(Article article) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).contains(article)) {
                return i;
            }
        }
        return -1;
    }

    /** Drops all rows and any load in progress; the provider keeps what it has loaded. */
    public void clear() {
        if (request != null) {
            request.dispose();
            request = null;
        }
        items.clear();
        loading = false;
        failed = false;
        endReached = false;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    /** With true, loads the next page of the provider (once at a time); false stops showing the loading row. */
    public void setLoading(boolean loading) {
        if (!loading) {
            if (request != null) {
                request.dispose();
                request = null;
            }
            this.loading = false;
            notifyDataSetChanged();
            return;
        }
        if (this.loading) {
            return;
        }
        if (provider == null) {
            endReached = true;
            finishLoad();
            return;
        }
        this.loading = true;
        this.failed = false;
        notifyDataSetChanged();
        if (loadListener != null) {
            loadListener.onPageLoading();
        }
        request = provider.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPage, this::onPageError);
    }

    private void onPage(List<ArticleBlock> blocks) {
        request = null;
        loading = false;
        List<BlockItem> page = new ArrayList<>();
        for (ArticleBlock block : blocks) {
            if (modifier != null) {
                modifyArticles(block);
            }
            page.add(BlockItem.of(block));
        }
        items.addAll(page);
        endReached = blocks.isEmpty() || provider.isLoaded();
        notifyDataSetChanged();
        if (loadListener != null) {
            loadListener.onPageLoaded(items);
        }
        finishLoad();
    }

    private void onPageError(Throwable error) {
        request = null;
        loading = false;
        failed = true;
        notifyDataSetChanged();
        if (loadListener != null) {
            loadListener.onPageFailed(error);
        }
        finishLoad();
    }

    private void finishLoad() {
        Runnable action = onLoaded;
        onLoaded = null;
        if (action != null) {
            action.run();
        }
    }

    private void modifyArticles(ArticleBlock block) {
        if (block instanceof ArticleCardBlock) {
            modifier.apply(((ArticleCardBlock) block).article);
        } else if (block instanceof CompositeArticlesBlock) {
            for (ArticleCardBlock card : ((CompositeArticlesBlock) block).articles) {
                modifier.apply(card.article);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (loadOnAttach && items.isEmpty() && !loading && !endReached) {
            setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading || failed ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return items.get(position).getViewType();
        }
        return loading ? TYPE_LOADING : TYPE_RETRY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        switch (type) {
            case TYPE_LOADING: {
                FrameLayout frame = new FrameLayout(parent.getContext());
                ProgressBar progress = new ProgressBar(parent.getContext());
                frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                view = frame;
                break;
            }
            case TYPE_RETRY: {
                TextView retry = new TextView(parent.getContext());
                retry.setGravity(Gravity.CENTER);
                retry.setText(R.string.btn_retry);
                retry.setOnClickListener(v -> retry());
                view = retry;
                break;
            }
            case ArticleCardBlock.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(style.cardLayout, parent, false);
                break;
            case CompositeArticlesBlock.TYPE: {
                LinearLayout group = new LinearLayout(parent.getContext());
                group.setOrientation(LinearLayout.VERTICAL);
                view = group;
                break;
            }
            default: {
                view = new View(parent.getContext());
                int height = type == ArticleSpacerBlock.TYPE
                        ? Math.round(style.spacerHeightDp * parent.getResources().getDisplayMetrics().density) : 0;
                view.setMinimumHeight(height);
                break;
            }
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= items.size() - 1 && !loading && !failed && !endReached && !items.isEmpty()) {
            // The last rows are on screen: the next page is asked for after this bind.
            holder.itemView.post(() -> {
                if (!loading && !failed && !endReached) {
                    setLoading(true);
                }
            });
        }
        BlockItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (item.block instanceof ArticleCardBlock) {
            bindCard((ViewGroup) holder.itemView, (ArticleCardBlock) item.block);
        } else if (item.block instanceof CompositeArticlesBlock) {
            LinearLayout group = (LinearLayout) holder.itemView;
            group.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(group.getContext());
            for (ArticleCardBlock card : ((CompositeArticlesBlock) item.block).articles) {
                ViewGroup cardView = (ViewGroup) inflater.inflate(style.cardLayout, group, false);
                group.addView(cardView);
                bindCard(cardView, card);
            }
        }
    }

    private void bindCard(ViewGroup view, ArticleCardBlock card) {
        ArticleCardBlock.Params params = feedOptions != null ? feedOptions : card.params;
        ArticlePreviewBinder.Companion.bindPreview(this::openArticle, view, card.article, params);
        if (onCardBound != null) {
            onCardBound.invoke(view);
        }
    }

    private void openArticle(Article article) {
        if (onArticleClick != null) {
            onArticleClick.invoke(article);
        } else if (feedListener != null) {
            feedListener.onArticleClick(article);
        }
    }
}
