package events;

import com.evsanor.pressreader.android.publications.model.FavoriteStatus;

import io.reactivex.functions.Function;

/** The server's answer whether a title is a favourite, as a confirmed favourite status. */
public final class ErrorMapper implements Function<Boolean, FavoriteStatus> {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    @Override
    public FavoriteStatus apply(Boolean isFavorite) {
        return new FavoriteStatus(isFavorite, null, true);
    }
}
