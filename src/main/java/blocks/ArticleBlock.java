package blocks;

/** One block of an article feed list: an article card, a group of cards, a spacer or a state. */
public abstract class ArticleBlock {
    /** The view type the feed adapter draws this block with. */
    public abstract int getType();

    /** The article the block shows; null for blocks without one (groups, spacers, states). */
    public articles.Article getArticle() {
        return null;
    }

    /** The block's view type, under the name the feed filters use (the same as getType()). */
    public int blockType() {
        return getType();
    }
}
