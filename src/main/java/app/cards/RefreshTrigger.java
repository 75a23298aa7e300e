package app.cards;

import app.catalog2.BrazeCardsRepository;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.braze.models.cards.CaptionedImageCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Braze content card subscriber of the cards repository. Kind 2: a content cards update replaces
 * the repository's cards with the captioned image cards it holds (cardList) and publishes them,
 * mapped to hub banners, on the cards flow.
 */
public final class RefreshTrigger implements IEventSubscriber<ContentCardsUpdatedEvent> {
    public final BrazeCardsRepository owner;
    public final int kind;

    public RefreshTrigger(BrazeCardsRepository owner, int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void trigger(ContentCardsUpdatedEvent event) {
        List<CaptionedImageCard> captioned = new ArrayList<>();
        for (Card card : event.getAllCards()) {
            if (card instanceof CaptionedImageCard) {
                captioned.add((CaptionedImageCard) card);
            }
        }
        List<Object> banners = new ArrayList<>(captioned.size());
        for (CaptionedImageCard card : captioned) {
            banners.add(owner.mapper.convert(card));
        }
        owner.cardList = captioned;
        owner.cards.setValue(banners);
    }
}
