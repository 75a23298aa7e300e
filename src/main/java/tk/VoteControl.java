package tk;

import android.view.View;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

import app.api.SocialVoter;
import app.component2.AppContainer;
import articles.Article;
import bus.EventBus;
import catalog.loaders.ArticleTask;
import com.braze.ui.inappmessage.f_2;
import com.evsanor.pressreader.android.core.Service;
import fk.VoteUpdate;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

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
        // vote updates of this article (local and from the server) refresh the counts until the
        // control leaves the window
        final Disposable updates = EventBus.INSTANCE.listen(VoteUpdate.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new f_2(this, article, 18));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                updates.dispose();
            }
        });
    }

    /**
     * Keeps the vote in the vote store and the article's counts (ArticleTask kind 1), then sends it;
     * the server's counts come back on the bus as a VoteUpdate. Votes go one after another (one
     * thread), so the answer to a later vote is the one shown last.
     */
    private void vote(int direction) {
        Service service = AppContainer.getInstance().getServiceManager().getCurrentService();
        Completable.fromAction(new ArticleTask(article, direction, service)).subscribeOn(Schedulers.single())
                .andThen(SocialVoter.vote(service, article.getBaseLongArticleId(), direction))
                .subscribe(votes -> { }, error -> Timber.w(error, "vote not sent"));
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
