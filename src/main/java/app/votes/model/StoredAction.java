package app.votes.model;

/**
 * A reader's action on an article kept on the device until the server has it (e.g. a vote); id
 * is its row in the store (0 before it was stored).
 */
public abstract class StoredAction {
    public long id;
    public final String articleId;

    protected StoredAction(String articleId) {
        this.articleId = articleId;
    }

    /** The kind of action, as the store keeps it ("vote"). */
    public abstract String getType();
}
