/*
 * On each IssueResult, stores the issue on a NewspaperView and refreshes the view. When the view
 * has a favorite button, it sets the button's icon, enabled state, tint and click listener from
 * the current favorites list. The button is enabled and tinted white only when that list is empty;
 * otherwise it is disabled and grey.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;

import app.auth2.IssueResult;
import app.reader.newspaper.IssueInfo;

public final class FavoriteIconBinder implements fo.e_2 {
    public final NewspaperView view;

    public FavoriteIconBinder(NewspaperView view) {
        this.view = view;
    }

    /**
     * Needs a non-null favoriteButton and issueInfo. It shows the filled icon when the issue is
     * marked favorite and the empty one otherwise.
     */
    public void updateFavoriteIcon() {
        view.favoriteButton.setImageResource(
                view.issueInfo.favorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_empty_white);
    }

    @Override
    public void accept(Object o) throws Exception {
        IssueResult result = (IssueResult) o;
        view.issueInfo = (IssueInfo) result.issue;
        view.updateIssueView();
        if (view.favoriteButton != null) {
            updateFavoriteIcon();

            // The favorites value must be a non-null ArrayList, or this line throws. An empty list
            // enables the button.
            boolean hasFreeFavorites = ((ArrayList) view.favoritesLiveData.getValue()).isEmpty();
            view.favoriteButton.setEnabled(hasFreeFavorites);
            // Static read whose value is not used.
            Object compatState = g0.b_2.a_6;
            view.favoriteButton.setColorFilter(g0.b_2.d_2.a(view, hasFreeFavorites ? R.color.white : R.color.grey_1));
            // A fresh listener replaces the previous one on every result, carrying this binder and
            // the same enabled flag.
            view.favoriteButton.setOnClickListener(new FavoriteToggleListener(this, hasFreeFavorites));
        }
    }
}
