package functions;

import app.data.Response;
import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.publications.model.FavoriteStatus;

import io.reactivex.functions.BiFunction;

import model.Newspaper;

/**
 * Joins a title with its favourite check: a copy of the title that carries the server's answer
 * when it was confirmed, else the title's stored flag.
 */
public final class FavoriteStatusZipper implements BiFunction<IssueInfo, FavoriteStatus, Response<Newspaper>>,
        fo.c_2<IssueInfo, FavoriteStatus, Response<Newspaper>> {
    public static final FavoriteStatusZipper INSTANCE = new FavoriteStatusZipper();

    private FavoriteStatusZipper() {
    }

    @Override
    public Response<Newspaper> apply(IssueInfo title, FavoriteStatus checked) {
        Newspaper newspaper = new Newspaper(title);
        if (checked.confirmed) {
            newspaper.isFavorite = checked.isFavorite;
            newspaper.favorite = checked.isFavorite;
        }
        return new Response<>(newspaper);
    }

    @Override
    public Response<Newspaper> f(IssueInfo title, FavoriteStatus checked) {
        return apply(title, checked);
    }
}
