package articles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The article's block list; a link row hands a click on its link to its LinkListener. */
public class ArticleAdapter {

    public interface LinkListener {
        void onLinkClicked(String link);
    }

    public static class LinkViewHolder extends RecyclerView.ViewHolder {
        public LinkViewHolder(View itemView) {
            super(itemView);
        }

        /** Shows the link on the row; a click hands it to the listener. */
        public void bind(String link, LinkListener listener) {
            itemView.setOnClickListener(v -> listener.onLinkClicked(link));
        }
    }
}
