package blocks;

/** The block an article feed shows when its first page came back without articles. */
public final class EmptyFeedBlock extends EmptyStateBlock {
}
