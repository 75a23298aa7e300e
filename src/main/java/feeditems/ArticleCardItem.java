package feeditems;

import blocks.ArticleCardBlock;

/** A row showing one article card. */
public class ArticleCardItem extends BlockItem {
    public ArticleCardItem(ArticleCardBlock block) {
        super(block);
    }
}
