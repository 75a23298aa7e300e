package panels;

/** The comments panel of an article (a target of the reading component, ReadingComponent.injectVolumes). */
public class CommentsPanel {
    /** Opens the links in the comments (a new handler per injection). */
    public links.DeepLinkHandler deepLinkHandler;
}
