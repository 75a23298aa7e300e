package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the article_tools_block layout (bound by ArticleToolsBlock): the tool icons in a
 * horizontal LinearLayout, which is both the root and toolsRoot.
 */
public final class ArticleToolsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView toolsBookmarkIcon;
    public final ImageView toolsCommentIcon;
    public final ImageView toolsFontIcon;
    public final ImageView toolsListenIcon;
    public final ImageView toolsMoreIcon;
    public final LinearLayout toolsRoot;
    public final ImageView toolsShareIcon;

    public ArticleToolsBinding(LinearLayout rootView, ImageView toolsBookmarkIcon, ImageView toolsCommentIcon,
                               ImageView toolsFontIcon, ImageView toolsListenIcon, ImageView toolsMoreIcon,
                               LinearLayout toolsRoot, ImageView toolsShareIcon) {
        this.rootView = rootView;
        this.toolsBookmarkIcon = toolsBookmarkIcon;
        this.toolsCommentIcon = toolsCommentIcon;
        this.toolsFontIcon = toolsFontIcon;
        this.toolsListenIcon = toolsListenIcon;
        this.toolsMoreIcon = toolsMoreIcon;
        this.toolsRoot = toolsRoot;
        this.toolsShareIcon = toolsShareIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
