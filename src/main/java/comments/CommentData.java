package comments;

import model.CommentsContext;

/**
 * A comment as the comment form holds it while it is being posted: the comment fields, merged
 * with the copy the server returns (status, dates, votes).
 */
public class CommentData extends CommentsContext {
}
