package homefeed2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pacificmagazines.newidea.R;

import articles.Article;
import articles.ArticleImage;
import articles.ArticleTitle;
import blocks.ArticleCardBlock;
import listeners.ArticleListener;

/**
 * Fills an article preview slot: its title, the start of its text and its best image, and makes a
 * tap on the slot open the article.
 */
public final class ArticlePreviewBinder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void bindPreview(ArticleListener listener, ViewGroup view, Article article, ArticleCardBlock.Params params) {
            bindPreviewSized(listener, view, article, params.summaryLines, params);
        }

        /** summaryLines limits the text shown under the title. */
        public void bindPreviewSized(final ArticleListener listener, ViewGroup view, final Article article, int summaryLines, ArticleCardBlock.Params params) {
            TextView title = (TextView) view.findViewById(R.id.preview_title);
            if (title != null) {
                ArticleTitle headline = article.getTitle(false);
                title.setText(headline != null ? headline.text : null);
            }
            TextView summary = (TextView) view.findViewById(R.id.preview_summary);
            if (summary != null) {
                StringBuilder text = new StringBuilder();
                for (String line : article.getBodyLines()) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(line);
                }
                summary.setMaxLines(summaryLines);
                summary.setText(text);
                summary.setVisibility(summaryLines > 0 && text.length() > 0 ? View.VISIBLE : View.GONE);
            }
            ImageView image = (ImageView) view.findViewById(R.id.preview_image);
            if (image != null) {
                ArticleImage bestImage = article.bestImage;
                if (params.showImage && bestImage != null && bestImage.url != null) {
                    image.setVisibility(View.VISIBLE);
                    Glide.with(image).load(bestImage.url).into(image);
                } else {
                    Glide.with(image).clear(image);
                    image.setVisibility(View.GONE);
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onArticleClick(article);
                    }
                }
            });
        }
    }
}
