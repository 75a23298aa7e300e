package blocks;

/** The block after the last article of a feed whose pages are all loaded. */
public final class FeedEndBlock extends ArticleBlock {
    public static final int TYPE = 5;

    @Override
    public int getType() {
        return TYPE;
    }
}
