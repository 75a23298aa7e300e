package community;

import app.auth2.ServiceManager;
import repository.CommentsRepository;

/**
 * The app-wide comments repository with its unsent drafts (core.ContextModule kind 2 makes the
 * one the comment views share), tied to the services the comments are posted to.
 */
public class CommentDraftStore extends CommentsRepository {
    public final ServiceManager serviceManager;

    public CommentDraftStore(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
