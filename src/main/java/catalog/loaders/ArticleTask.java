/*
 * Runs one of two deferred jobs chosen by kind, which is set by the constructor used. Kind 0
 * rebuilds a BundleRepository's owned-bundle list without the bundle whose id equals value, and
 * hands the updated state to ownedBundles.c. It does this only when the task's service still
 * matches the repository's service. Kind 1 records a reader's vote on an article through
 * VoteStore, corrects the article's like and dislike counts for the new vote, and posts a
 * VotesChangedEvent with the resulting triple on EventBus.INSTANCE.
 */
package catalog.loaders;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import articles.Article;
import app.auth2.LoadState;
import app.bundles.OwnedBundle;
import bus.EventBus;
import common.CatalogUtils;
import app.votes.VoteStore;
import app.votes.events.VotesChangedEvent;
import app.votes.model.ArticleVote;
import app.votes.model.StoredAction;

public final class ArticleTask implements fo.a_2 {
    /**
     * 0 selects the bundle-removal job and 1 the vote job; run treats every value other than 0 as
     * the vote job.
     */
    public final int kind;

    public final Service service;
    public final Object target;

    /**
     * In kind 0 this is the bundle id to remove; in kind 1 it is the vote type to record, where 1
     * counts as a like and any other value as a dislike.
     */
    public final int value;

    public ArticleTask(final Service service, final BundleRepository repository, final int value) {
        super();
        this.kind = 0;
        this.service = service;
        this.target = repository;
        this.value = value;
    }

    public ArticleTask(final Article article, final int value, final Service service) {
        super();
        this.kind = 1;
        this.target = article;
        this.value = value;
        this.service = service;
    }

    @Override
    public final void run() {
        int n = 0;
        switch (this.kind) {

            case 0: {
                final Service service = this.service;
                final BundleRepository this$0 = (BundleRepository)this.target;
                final int $baseCount = this.value;
                pp.i_2.f(service, "$service");
                pp.i_2.f(this$0, "this$0");
                // Work is skipped when the captured service fails pp.i_2.a against this$0.service,
                // so a task made for one service leaves another service's state untouched.
                if (pp.i_2.a((Object)service, (Object)this$0.service)) {
                    final List list = (List)CatalogUtils.dataOf(this$0.ownedBundles.v());
                    Object o = null;
                    // When the owned-bundle data is null, o stays null and the state below is
                    // given null data.
                    if (list != null) {
                        final ArrayList list2 = new ArrayList();
                        o = list2;
                        for (final Object next : list) {
                            // n is a keep flag that is reset on each pass, and every entry whose
                            // bundleId differs from value is copied. With ids 3, 7, 9 and value 7
                            // the new list is 3, 9, and any duplicates of 7 are dropped too.
                            if (((OwnedBundle)next).bundleId != $baseCount) {
                                n = 1;
                            }
                            if (n != 0) {
                                list2.add(next);
                            }
                            n = 0;
                        }
                    }
                    final LoadState<List<OwnedBundle>> state = this$0.ownedBundles.v();
                    // Without a current state there is nothing to update.
                    if (state != null) {
                        final LoadState updated = state.withData(o);
                        this$0.ownedBundles.c(updated);
                    }
                }
                return;
            }
            default: {
                final Article article = (Article) this.target;
                final int baseCount = this.value;
                final Service service2 = this.service;
                pp.i_2.f(article, "$article");
                final String h = article.getBaseLongArticleId();
                pp.i_2.e(h, "article.baseLongArticleId");
                final ArticleVote vote = new ArticleVote(h, baseCount);
                // An earlier vote stored for the same article decides between insert and update; a
                // stored action that is not an ArticleVote counts as no earlier vote.
                final StoredAction stored = VoteStore.find(vote, service2);
                ArticleVote previous = null;
                if (stored instanceof ArticleVote) {
                    previous = (ArticleVote) stored;
                }
                if (previous == null) {
                    VoteStore.insert(service2, vote);
                } else {
                    // previous.id is passed so the update targets the earlier stored vote instead
                    // of adding another.
                    VoteStore.update(service2, vote, previous.id);
                }
                int likes = article.likeCount;
                int dislikes = article.dislikeCount;
                // take back the vote given before, then count the new one
                if (previous != null) {
                    // A stored earlier vote of type 1 withdraws one like, and any other stored
                    // type withdraws one dislike.
                    if (previous.getVoteType() != 1) {
                        dislikes--;
                    }
                    else {
                        likes--;
                    }
                }
                else {
                    // With nothing stored, the article's own voteType stands for the earlier vote:
                    // 0 means none, 1 a like, anything else a dislike.
                    final int voteType = article.voteType;
                    if (voteType != 0) {
                        if (voteType != 1) {
                            dislikes--;
                        }
                        else {
                            likes--;
                        }
                    }
                }
                // Example: likeCount 10, dislikeCount 3 and voteType 1 with nothing stored, plus a
                // new vote of 2, give 9 likes and 4 dislikes.
                if (baseCount == 1) {
                    likes++;
                } else {
                    dislikes++;
                }
                article.setVotes(baseCount, likes, dislikes);
                // This array is read back after setVotes, so the event carries voteType, likeCount
                // and dislikeCount as setVotes left them.
                final int[] array = {
                        article.voteType,
                        article.likeCount,
                        article.dislikeCount
                };
                final EventBus bus = EventBus.INSTANCE;
                final String h_2 = article.getBaseLongArticleId();
                pp.i_2.e(h_2, "article.baseLongArticleId");
                bus.post(new VotesChangedEvent(h_2, array));
                return;
            }
        }

    }
}
