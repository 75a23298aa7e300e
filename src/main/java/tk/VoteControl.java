package tk;

import android.view.View;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

import articles.Article;

/**
 * The like/dislike control of an article (layout article_vote_control): a tap votes through the
 * listener, and refresh() shows the article's current counts.
 */
public final class VoteControl {
    public final Article article;
    public final TextView upView;
    public final TextView downView;
    public final Listener listener;
    public final boolean showCounts;

    public VoteControl(Article article, View view, Listener listener, boolean showCounts, boolean enabled) {
        this.article = article;
        this.listener = listener;
        this.showCounts = showCounts;
        this.upView = view.findViewById(R.id.vote_up);
        this.downView = view.findViewById(R.id.vote_down);
        upView.setEnabled(enabled);
        downView.setEnabled(enabled);
        upView.setOnClickListener(v -> vote(1));
        downView.setOnClickListener(v -> vote(-1));
        refresh();
    }

    private void vote(int direction) {
        if (listener != null) {
            listener.onVote(article, direction);
        }
    }

    public void refresh() {
        if (!showCounts) {
            return;
        }
        upView.setText(upView.getContext().getString(R.string.vote_up) + " " + article.likeCount);
        downView.setText(downView.getContext().getString(R.string.vote_down) + " " + article.dislikeCount);
    }

    /** Told of a vote: +1 for a like, -1 for a dislike. */
    public interface Listener {
        void onVote(Article article, int direction);
    }
}
