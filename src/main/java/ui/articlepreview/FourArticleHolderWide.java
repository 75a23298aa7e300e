/*
 * Binds a composite block's first four articles into slot views article1 to article4 in fixed
 * order. The lead slot goes through bindPreviewSized with an extra argument of 12, while the other
 * three use plain bindPreview; that is the only difference from FourArticleHolder.
 */
package ui.articlepreview;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import app.articlemenu.FlowViewType;

import blocks.ArticleBlock;
import blocks.CompositeArticlesBlock;

import content.ContentInfoProvider;

import homefeed2.ArticlePreviewBinder;
import homefeed2.BlockViewHolder;

import layout.ArticlePreviewLayoutManager;

import listeners.ArticleListener;

public final class FourArticleHolderWide extends BlockViewHolder {

    public static final ViewHolderCreator CREATOR = new ViewHolderCreator();

    @Override
    public void unbind() {
    }

    @Override
    public void bind(Service service, ArticleBlock block, ArticleListener listener, ContentInfoProvider contentInfoProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        ArticleBlock gridBlock = block;
        // Any non-composite block fails here with ClassCastException.
        CompositeArticlesBlock compositeArticlesBlock = (CompositeArticlesBlock) gridBlock;

        ViewGroup view = (ViewGroup) itemView.findViewById(R.id.article1);
        // Absent slot views are skipped without touching their article. Each present one needs an
        // article at its index, so a layout with all four slots needs a block of at least four.
        if (view != null) {
            ArticlePreviewBinder.Companion.bindPreviewSized(listener, view, compositeArticlesBlock.articles.get(0).article, 12, compositeArticlesBlock.articles.get(0).params);
        }
        ViewGroup view2 = (ViewGroup) itemView.findViewById(R.id.article2);
        if (view2 != null) {
            ArticlePreviewBinder.Companion.bindPreview(listener, view2, compositeArticlesBlock.articles.get(1).article, compositeArticlesBlock.articles.get(1).params);
        }
        ViewGroup view3 = (ViewGroup) itemView.findViewById(R.id.article3);
        if (view3 != null) {
            ArticlePreviewBinder.Companion.bindPreview(listener, view3, compositeArticlesBlock.articles.get(2).article, compositeArticlesBlock.articles.get(2).params);
        }
        ViewGroup view4 = (ViewGroup) itemView.findViewById(R.id.article4);
        if (view4 != null) {
            ArticlePreviewBinder.Companion.bindPreview(listener, view4, compositeArticlesBlock.articles.get(3).article, compositeArticlesBlock.articles.get(3).params);
        }
    }

    public static final class ViewHolderCreator {
    }

    public FourArticleHolderWide(View view) {
        super(view);
    }
}
