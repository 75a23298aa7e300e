package panels;

/** The comments panel of an article (a target of the reading component, ReadingComponent.injectVolumes). */
public class CommentsPanel {
}
