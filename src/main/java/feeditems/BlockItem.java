package feeditems;

import articles.Article;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import blocks.CompositeArticlesBlock;

/** A row of an article flow list: the feed block it draws (a card, a group of cards, a spacer). */
public class BlockItem {
    public final ArticleBlock block;

    public BlockItem(ArticleBlock block) {
        this.block = block;
    }

    /** The row for the block: cards and groups get their own item kinds. */
    public static BlockItem of(ArticleBlock block) {
        if (block instanceof ArticleCardBlock) {
            return new ArticleCardItem((ArticleCardBlock) block);
        }
        if (block instanceof CompositeArticlesBlock) {
            return new CompositeItem((CompositeArticlesBlock) block);
        }
        return new BlockItem(block);
    }

    /** The view type the list draws the row with (the block's type). */
    public int getViewType() {
        return block.getType();
    }

    /** The first article the row shows; null for a row without articles. */
    public Article getArticle() {
        if (block instanceof ArticleCardBlock) {
            return ((ArticleCardBlock) block).article;
        }
        if (block instanceof CompositeArticlesBlock && !((CompositeArticlesBlock) block).articles.isEmpty()) {
            return ((CompositeArticlesBlock) block).articles.get(0).article;
        }
        return null;
    }

    /** Whether the row shows the article (as its card or one of its group). */
    public boolean contains(Article article) {
        if (block instanceof CompositeArticlesBlock) {
            for (ArticleCardBlock card : ((CompositeArticlesBlock) block).articles) {
                if (card.article != null && card.article.equals(article)) {
                    return true;
                }
            }
            return false;
        }
        Article own = getArticle();
        return own != null && own.equals(article);
    }

    /** The id of the row's first article ("" for a row without articles); saved to restore the scroll. */
    public String getArticleId() {
        Article article = getArticle();
        return article != null && article.id != null ? article.id : "";
    }
}
