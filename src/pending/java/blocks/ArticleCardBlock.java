package blocks;

import articles.Article;

/** A feed block showing one article as a card. */
public class ArticleCardBlock extends ArticleBlock {
    public static final int TYPE = 1;

    public final Article article;

    public ArticleCardBlock(Article article) {
        this.article = article;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
