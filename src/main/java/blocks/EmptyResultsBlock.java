package blocks;

/** The block a text search shows when it found no article. */
public final class EmptyResultsBlock extends ArticleBlock {
    public static final int TYPE = 6;

    @Override
    public int getType() {
        return TYPE;
    }
}
