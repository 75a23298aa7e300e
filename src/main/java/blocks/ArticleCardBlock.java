package blocks;

import articles.Article;

/** A feed block showing one article as a card. */
public class ArticleCardBlock extends ArticleBlock {
    public static final int TYPE = 1;

    public final Article article;
    /** How the card shows the article. */
    public Params params = new Params();

    public ArticleCardBlock(Article article) {
        this.article = article;
    }

    @Override
    public Article getArticle() {
        return article;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    /** How an article card is drawn: with or without its image, and how many lines of text. */
    public static final class Params {
        public boolean showImage = true;
        public int summaryLines = 3;
    }
}
