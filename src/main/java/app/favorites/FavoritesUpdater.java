package app.favorites;

import favorites.FavoriteRepository;

/** The favourites store under the name the favourite toggles use; attempts as FavoriteRepository. */
public final class FavoritesUpdater extends FavoriteRepository {
    public FavoritesUpdater(int attempts) {
        super(attempts);
    }
}
