package fk;

/**
 * Posted on the event bus when the server reported the votes of an article (social/get,
 * social/vote). votes holds [the user's vote, likes, dislikes]; vote controls showing that article
 * take the counts over.
 */
public class VoteUpdate {
    public final String articleId;
    public final int[] votes;

    public VoteUpdate(String articleId, int[] votes) {
        this.articleId = articleId;
        this.votes = votes;
    }
}
