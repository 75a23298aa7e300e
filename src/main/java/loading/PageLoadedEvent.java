package loading;

import fk.VoteUpdate;

/**
 * The votes of an article as social/vote answered them (PageEventConsumer kind 15, after
 * app.api.SocialVoter); the same bus event as fk.VoteUpdate.
 */
public final class PageLoadedEvent extends VoteUpdate {
    public PageLoadedEvent(String articleId, int[] votes) {
        super(articleId, votes);
    }
}
