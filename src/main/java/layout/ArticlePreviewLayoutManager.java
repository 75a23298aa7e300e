package layout;

/** Lays out the article previews of a feed; handed to the preview holders and loaders. */
public class ArticlePreviewLayoutManager {
}
