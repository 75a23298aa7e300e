/*
 * Keeps a Braze client and a banner mapper, and starts with no cards: cards and cardList both
 * begin from the same list value (emptyList), and cardsState is the same object as cards rather
 * than a second flow.
 */
package app.catalog2;

import com.braze.Braze;
import com.braze.models.cards.CaptionedImageCard;

import java.util.List;

import app.braze.BrazeBannerMapper;
import app.cards.RefreshTrigger;

public final class BrazeCardsRepository {
    public final Braze braze;
    public final BrazeBannerMapper mapper;
    public final kotlinx.coroutines.flow.MutableStateFlow cards;
    public final kotlinx.coroutines.flow.MutableStateFlow cardsState;
    public List<CaptionedImageCard> cardList;
    public RefreshTrigger refreshTrigger;

    public BrazeCardsRepository(Braze braze, BrazeBannerMapper mapper) {
        pp.i_2.f(braze, "braze");
        pp.i_2.f(mapper, "mapper");
        this.braze = braze;
        this.mapper = mapper;
        java.util.List emptyList = dp.s_2.b;
        cards = (kotlinx.coroutines.flow.MutableStateFlow) pp.h_2.a(emptyList);
        cardsState = cards;
        cardList = emptyList;
        // The refresh trigger is built with this repository, so it can reach the client, the
        // mapper and the card state.
        refreshTrigger = new RefreshTrigger(this, 2);
    }
}
