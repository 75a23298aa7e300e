/*
 * Shows two article previews: the block is cast to CompositeArticlesBlock, and articles 0 and 1
 * go, with their params, into the article1 and article2 views via bindPreview. Slot order matches
 * list order and nothing is hidden.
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

public final class TwoArticleHolder extends BlockViewHolder {

    public static final ViewHolderCreator CREATOR = new ViewHolderCreator();

    @Override
    public void unbind() {
    }

    @Override
    public void bind(Service service, ArticleBlock block, ArticleListener listener, ContentInfoProvider contentInfoProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        ArticleBlock gridBlock = block;
        // Only CompositeArticlesBlock instances pass this cast; others throw ClassCastException.
        CompositeArticlesBlock compositeArticlesBlock = (CompositeArticlesBlock) gridBlock;

        ViewGroup view = (ViewGroup) itemView.findViewById(R.id.article1);
        // Each lookup may return null when the layout omits that slot, in which case its article
        // is skipped. With both slots present, the block must hold two or more articles.
        if (view != null) {
            ArticlePreviewBinder.Companion.bindPreview(listener, view, compositeArticlesBlock.articles.get(0).article, compositeArticlesBlock.articles.get(0).params);
        }
        ViewGroup view2 = (ViewGroup) itemView.findViewById(R.id.article2);
        if (view2 != null) {
            ArticlePreviewBinder.Companion.bindPreview(listener, view2, compositeArticlesBlock.articles.get(1).article, compositeArticlesBlock.articles.get(1).params);
        }
    }

    public static final class ViewHolderCreator {
    }

    public TwoArticleHolder(View view) {
        super(view);
    }
}
