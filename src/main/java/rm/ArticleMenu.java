package rm;

/** The callbacks of the article menu: a translation (flow title) picked, and an action picked by its index. */
public final class ArticleMenu {
    private ArticleMenu() {
    }

    public interface FlowTitleListener {
        void onFlowTitle(flow.FlowTitles.FlowTitle flowTitle);
    }

    public interface ActionListener {
        void onAction(int which);
    }
}
