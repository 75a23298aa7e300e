package app.articlelist;

import app.download.Edition;

/** Shows an issue's article list and redraws the row when the issue changes. */
public abstract class ArticleListPresenter {
    public interface View {
        void showItem(Object item);
    }

    public final View view;
    public Edition currentEdition;

    protected ArticleListPresenter(View view, Edition currentEdition) {
        this.view = view;
        this.currentEdition = currentEdition;
    }

    /** The list row that shows the issue. */
    public abstract Object toItem(Edition edition);
}
