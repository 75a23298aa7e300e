/*
 * Binds one article preview per block: the block is cast to CompositeArticlesBlock, and its
 * article at index 0, paired with its params, goes into the article1 view through bindPreview. Any
 * further articles in the block are ignored.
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

public final class OneArticleHolder extends BlockViewHolder {
    public static final ViewHolderCreator CREATOR = new ViewHolderCreator();

    @Override
    public void unbind() {
    }

    @Override
    public void bind(Service service, ArticleBlock block, ArticleListener listener, ContentInfoProvider contentInfoProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        ArticleBlock gridBlock = block;
        // Non-composite blocks fail with ClassCastException.
        CompositeArticlesBlock compositeArticlesBlock = (CompositeArticlesBlock) gridBlock;

        ViewGroup view = (ViewGroup) itemView.findViewById(R.id.article1);
        // Without an article1 view the method returns having bound nothing; with one, the block
        // must contain at least one article.
        if (view != null) {
            ArticlePreviewBinder.Companion.bindPreview(listener, view, compositeArticlesBlock.articles.get(0).article, compositeArticlesBlock.articles.get(0).params);
        }
    }

    public static final class ViewHolderCreator {
    }

    public OneArticleHolder(View view) {
        super(view);
    }
}
