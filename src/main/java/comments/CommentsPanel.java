package comments;

/** The comments panel of an article under the name ArticleView injects (the reading component injects it as panels.CommentsPanel). */
public class CommentsPanel extends panels.CommentsPanel {
}
