package homefeed2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import actions.ArticleActions;
import app.articlemenu.FlowViewType;
import articles.ArticleImage;
import blocks.ArticleCardBlock;
import layout.ArticlePreviewLayoutManager;
import listeners.ArticleListener;

/**
 * A feed card showing one article: title, text and, when the article has one, its best image in
 * the image container, sized by the card.
 */
public abstract class ArticleBaseHolder extends RecyclerView.ViewHolder {
    /** The block bound last, null once released. */
    public ArticleCardBlock ArticleCardBlockBlock;
    public View imageContainer;

    public ArticleBaseHolder(View itemView) {
        super(itemView);
        imageContainer = itemView.findViewById(R.id.preview_image_container);
    }

    public void bind(Service service, ArticleCardBlock articleCardBlock, ArticleListener articleListener, ArticleActions articleActions, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        ArticleCardBlockBlock = articleCardBlock;
        ArticlePreviewBinder.Companion.bindPreview(articleListener, (ViewGroup) itemView, articleCardBlock.article, articleCardBlock.params);
        if (imageContainer != null && !hasNoBestImage()) {
            imageContainer.setLayoutParams(imageLayoutParams(0, articleCardBlock.article.bestImage));
        }
    }

    /** Lets go of the block and of the image load. */
    public void release() {
        ArticleCardBlockBlock = null;
        ImageView image = (ImageView) itemView.findViewById(R.id.preview_image);
        if (image != null) {
            Glide.with(image).clear(image);
        }
    }

    public abstract boolean hasNoBestImage();

    /** The size of image index of the card. */
    public abstract ViewGroup.LayoutParams imageLayoutParams(int index, ArticleImage articleImage);
}
