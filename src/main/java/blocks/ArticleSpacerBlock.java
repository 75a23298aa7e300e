package blocks;

/** An empty gap between feed blocks. */
public class ArticleSpacerBlock extends ArticleBlock {
    public static final int TYPE = 3;

    @Override
    public int getType() {
        return TYPE;
    }
}
