/*
 * Fills up to two slot views, article1 and article2, from a composite block and hides any slot the
 * block has no article for. Unlike the fixed-slot holders, it checks the article count, so a block
 * with fewer articles than slots is allowed. With one article, slot one is bound and shown and
 * slot two is hidden.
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

import core.CoreUtils;

import homefeed2.ArticlePreviewBinder;
import homefeed2.BlockViewHolder;

import java.util.List;

import layout.ArticlePreviewLayoutManager;

import listeners.ArticleListener;

public final class TwoArticleVisibilityHolder extends BlockViewHolder {

    public static final ViewHolderCreator CREATOR = new ViewHolderCreator();

    @Override
    public void unbind() {
    }

    @Override
    public void bind(Service service, ArticleBlock block, ArticleListener listener, ContentInfoProvider contentInfoProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        boolean hasArticle;
        ArticleBlock gridBlock = block;
        CompositeArticlesBlock compositeArticlesBlock = (CompositeArticlesBlock) gridBlock;

        // Ids are listed in slot order, so list position doubles as the article index.
        List list = CoreUtils.listOf(new Integer[]{R.id.article1, R.id.article2});
        int size = list.size();
        for (int index = 0; index < size; index++) {
            int intValue = ((Number) list.get(index)).intValue();
            ViewGroup view2 = (ViewGroup) itemView.findViewById(intValue);
            if (view2 != null) {
                if (compositeArticlesBlock.articles.size() > index) {
                    hasArticle = true;
                } else {
                    hasArticle = false;
                }
                if (hasArticle) {
                    ArticlePreviewBinder.Companion.bindPreviewSized(listener, view2, compositeArticlesBlock.articles.get(index).article, 5, compositeArticlesBlock.articles.get(index).params);
                }
                // Slots without an article are hidden but keep their space
                view2.setVisibility(!hasArticle ? 4 : 0);
            }
        }
    }

    public static final class ViewHolderCreator {
    }

    public TwoArticleVisibilityHolder(View view) {
        super(view);
    }
}
