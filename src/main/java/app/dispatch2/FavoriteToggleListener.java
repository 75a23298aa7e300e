package app.dispatch2;

import android.view.View;

/**
 * The viewer's favourite button. While an earlier change is still saving (enabled false) a click
 * does nothing; otherwise the favourite mark is flipped and saved.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final FavoriteIconBinder binder;
    public final boolean enabled;

    public FavoriteToggleListener(FavoriteIconBinder binder, boolean enabled) {
        this.binder = binder;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        if (!enabled) {
            return;
        }
        binder.view.toggleFavorite();
        binder.updateFavoriteIcon();
    }
}
