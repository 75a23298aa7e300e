package app.votes.events;

import fk.VoteUpdate;

/** The votes of an article after the user voted (the same bus event as fk.VoteUpdate). */
public final class VotesChangedEvent extends VoteUpdate {
    public VotesChangedEvent(String articleId, int[] votes) {
        super(articleId, votes);
    }
}
