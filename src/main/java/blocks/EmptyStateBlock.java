package blocks;

/** The block a feed shows when it holds no articles. */
public class EmptyStateBlock extends ArticleBlock {
    public static final int TYPE = 4;

    @Override
    public int getType() {
        return TYPE;
    }
}
