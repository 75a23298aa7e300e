package ralraro;

import android.view.View;
import android.widget.ImageView;

import com.evsanor.pressreader.android.NewspaperView;
import com.pacificmagazines.newidea.R;

import app.reader.newspaper.IssueInfo;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Ref;
import logging.Log2;

/**
 * Kind 0: the text view's favourite button. It flips the favourite mark of the title held in the
 * shared holder, redraws the button and saves the mark in the catalog. Without a title nothing happens.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<Object> title;
    public final RalraRoTextViewFragment fragment;
    public final ImageView button;
    public final int kind;

    public FavoriteClickListener(Ref.ObjectRef<Object> title, RalraRoTextViewFragment fragment, ImageView button, int kind) {
        this.title = title;
        this.fragment = fragment;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            throw new IllegalStateException("FavoriteClickListener kind " + kind);
        }
        if (!(title.element instanceof IssueInfo)) {
            return;
        }
        final IssueInfo issue = (IssueInfo) title.element;
        issue.favorite = !issue.favorite;
        issue.isFavorite = issue.favorite;
        draw(issue);
        // A failed save puts the mark back, so the button shows what the catalog holds.
        Completable.fromAction(() -> NewspaperView.saveFavorite(issue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> draw(issue), error -> {
                    Log2.error(error);
                    issue.favorite = !issue.favorite;
                    issue.isFavorite = issue.favorite;
                    draw(issue);
                });
    }

    private void draw(IssueInfo issue) {
        button.setImageResource(issue.isFavorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_empty_white);
    }
}
