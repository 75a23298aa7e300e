package app.reader.newspaper;

/**
 * One row of the search suggestions list: a group header (publications, articles) or a
 * suggested text of its group.
 */
public abstract class SearchListItem {

    /** The header above the publication suggestions. */
    public static final class PublicationsHeader extends SearchListItem {
        public static final PublicationsHeader INSTANCE = new PublicationsHeader();

        private PublicationsHeader() {
        }
    }

    /** The header above the article suggestions. */
    public static final class ArticlesHeader extends SearchListItem {
        public static final ArticlesHeader INSTANCE = new ArticlesHeader();

        private ArticlesHeader() {
        }
    }

    /** A suggested publication search text. */
    public static final class SuggestionItem extends SearchListItem {
        public final String value;

        public SuggestionItem(String value) {
            this.value = value;
        }
    }

    /** A suggested article search text. */
    public static final class ArticleSuggestionItem extends SearchListItem {
        public final String value;

        public ArticleSuggestionItem(String value) {
            this.value = value;
        }
    }
}
