package gifts;

import com.evsanor.pressreader.android.core.Service;

import favorites.FavoriteRepository;

/**
 * The follow step of a gift campaign ("follow us and receive a gift"): after the allocation the
 * gifted title is marked followed (favourite) for the service. The same favourites store as the
 * favourite toggles, under the name the gift call uses; attempts as FavoriteRepository.
 */
public final class GiftSync extends FavoriteRepository {
    public GiftSync(int attempts) {
        super(attempts);
    }

    /** Marks the title cid followed (or not) for the service's catalog, as setFavorite. */
    public co.b_2 sync(Service service, String cid, boolean follow) {
        return setFavorite(service, cid, follow);
    }
}
