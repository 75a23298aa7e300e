package blocks;

/** The block after the last result of a text search. */
public final class ResultsFooterBlock extends ArticleBlock {
    public static final int TYPE = 7;

    @Override
    public int getType() {
        return TYPE;
    }
}
