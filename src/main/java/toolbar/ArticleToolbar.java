package toolbar;

/** The toolbar over an article; its banner moves down by the toolbar height in edit mode. */
public final class ArticleToolbar {

    public static final Companion Companion = new Companion();

    private ArticleToolbar() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
