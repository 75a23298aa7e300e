package flow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of an article flow. A failed page shows a retry row; tapping it asks the flow to load the
 * page again.
 */
public abstract class ArticleFlowAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Loads the failed page again; set by the flow screen. */
    public Runnable onRetry;

    public void retry() {
        if (onRetry != null) {
            onRetry.run();
        }
    }
}
