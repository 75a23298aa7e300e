package app.homefeed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** A home feed row with a progress spinner while its action runs. */
public class HomeFeedHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progress;

    public HomeFeedHolder(View itemView, ProgressBar progress) {
        super(itemView);
        this.progress = progress;
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
