package app.articles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Rows of an article list. */
public class ArticleListAdapter {
    /** A row showing the images of an article. */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
