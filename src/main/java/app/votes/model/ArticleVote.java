package app.votes.model;

/** A vote on an article: 1 likes it, any other type dislikes it. */
public final class ArticleVote extends StoredAction {
    public static final String TYPE = "vote";

    private final int voteType;

    public ArticleVote(String articleId, int voteType) {
        super(articleId);
        this.voteType = voteType;
    }

    public int getVoteType() {
        return voteType;
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
