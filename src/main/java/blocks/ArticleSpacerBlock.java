package blocks;

/**
 * An empty gap between feed blocks. anchorId names the part of the article that starts after the
 * gap (null for a plain gap).
 */
public class ArticleSpacerBlock extends ArticleBlock {
    public static final int TYPE = 3;
    public String anchorId;

    @Override
    public int getType() {
        return TYPE;
    }
}
