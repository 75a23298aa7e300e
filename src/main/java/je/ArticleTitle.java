package je;

import java.util.ArrayList;
import java.util.List;

/** A title as its catalog XML describes it: here the page sizes its issues come in. */
public final class ArticleTitle {
    /** The sizes read so far, in answer order. */
    public final List<PageSize> pageSizes = new ArrayList<>();

    /** Handed to the XML listener that adds each page size to its owner. */
    public static final class ConsentType {
        public final ArticleTitle owner;

        public ConsentType(ArticleTitle owner) {
            this.owner = owner;
        }
    }
}
