package blocks;

/** One block of an article feed list: an article card, a group of cards, a spacer or a state. */
public abstract class ArticleBlock {
    /** The view type the feed adapter draws this block with. */
    public abstract int getType();
}
