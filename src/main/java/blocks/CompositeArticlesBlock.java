package blocks;

import java.util.ArrayList;
import java.util.List;

/** A feed block showing several article cards together (a row or a group). */
public class CompositeArticlesBlock extends ArticleBlock {
    public static final int TYPE = 2;

    public final List<ArticleCardBlock> articles;

    public CompositeArticlesBlock(List<ArticleCardBlock> articles) {
        this.articles = new ArrayList<>(articles);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
