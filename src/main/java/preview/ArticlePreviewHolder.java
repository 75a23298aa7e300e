/*
 * Binds an article card whose layout depends on whether the article has a best image. bind lets
 * the base holder bind first, then shows either the image container or the descriptionOnTop text.
 * hasNoBestImage answers the same question from the block the base holder keeps. imageLayoutParams
 * sizes the image area to the item's inner width at a 3:2 ratio. release is overridden with an
 * empty body, so nothing from the base release runs for this holder.
 */
package preview;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import actions.ArticleActions;

import app.articlemenu.FlowViewType;

import articles.Article;
import articles.ArticleImage;

import blocks.ArticleCardBlock;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import homefeed2.ArticleBaseHolder;

import layout.ArticlePreviewLayoutManager;

import listeners.ArticleListener;

public final class ArticlePreviewHolder extends ArticleBaseHolder {
    public static final Companion companion = new Companion();
    /**
     * Text shown in place of the image when there is no best image; it is null when the inflated
     * layout has no description_ontop view, and bind then leaves it alone.
     */
    public TextView descriptionOnTop;

    public ArticlePreviewHolder(View view) {
        super(view);
        this.descriptionOnTop = (TextView) view.findViewById(R.id.description_ontop);
    }

    public static final class Companion {
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void release() {
    }

    @Override
    public final void bind(Service service, ArticleCardBlock articleCardBlock, ArticleListener articleListener, ArticleActions articleActions, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        int imageMissing;
        ArticleImage bestImage;
        // The base bind runs first, so the visibility chosen below is applied after anything the
        // base has set.
        super.bind(service, articleCardBlock, articleListener, articleActions, articlePreviewLayoutManager, mode);
        boolean noBestImage;

        // articleCardBlock and its article must be non-null, since both are dereferenced here
        // without a check.
        Article article2 = articleCardBlock.article;
        bestImage = article2.bestImage;

        if (bestImage == null) {
            imageMissing = 1;
        } else {
            imageMissing = 0;
        }
        noBestImage = imageMissing != 0;
        // Without an image the description is shown on top instead of the image container
        View view = this.imageContainer;
        if (view != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the image area takes no space at all when
            // there is no image.
            view.setVisibility(noBestImage ? 8 : 0);
        }
        View textView = this.descriptionOnTop;
        if (textView != null) {
            textView.setVisibility(noBestImage ? 0 : 8);
        }
    }

    @Override
    public final boolean hasNoBestImage() {
        boolean noBestImage;
        // Unlike bind, this accepts a missing block or article and reports either as having no
        // best image.
        final ArticleCardBlock block = this.ArticleCardBlockBlock;
        Article article;
        ArticleImage bestImage;
        if (block != null && (article = block.article) != null) {
            bestImage = article.bestImage;
        } else {
            bestImage = null;
        }
        noBestImage = bestImage == null;
        return noBestImage;

    }

    @Override
    public final ViewGroup.LayoutParams imageLayoutParams(int index, ArticleImage articleImage) {
        // Example: an item 1080 px wide with 24 px padding on each side gives 1032 px wide and
        // 1032*2/3 = 688 px high, since integer division rounds down.
        int width = this.itemView.getWidth();
        int paddingLeft = this.itemView.getPaddingLeft();
        int paddingRight = this.itemView.getPaddingRight();
        int availableWidth = width - (paddingLeft + paddingRight);
        ViewGroup.LayoutParams layoutParams2;
        View view = this.imageContainer;
        // The container's own params are changed in place and returned, keeping their subclass;
        // new wrap_content (-2) params are made only when there is no container or it has none.
        // index and articleImage do not affect the result.
        if (view != null) {
            layoutParams2 = view.getLayoutParams();
        }else{layoutParams2 = null;}

        if (layoutParams2 == null) {
            layoutParams2 = new ViewGroup.LayoutParams(-2, -2);
        }
        layoutParams2.width = availableWidth;
        layoutParams2.height = availableWidth * 2 / 3;
        return layoutParams2;
    }
}
