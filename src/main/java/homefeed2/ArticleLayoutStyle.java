package homefeed2;

import com.pacificmagazines.newidea.R;

/** How an article flow lays out its rows: the layout of a card and the height of a spacer. */
public class ArticleLayoutStyle {
    /** The layout one article card is inflated from (preview_title, preview_summary, preview_image). */
    public int cardLayout = R.layout.flow_article_card;
    /** The height of a spacer row, in dp. */
    public int spacerHeightDp = 16;
}
