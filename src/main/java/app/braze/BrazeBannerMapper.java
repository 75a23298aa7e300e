/*
 * Converts a Braze captioned image card into a hub banner item. It copies the card's id, title,
 * description, URL, domain and image URL into the banner's constructor in that order.
 */
package app.braze;

import app.mapping.Converter;

import com.braze.models.cards.CaptionedImageCard;
import com.evsanor.pressreader.android.publications.model.HubItem;

import pp.Intrinsics;

public final class BrazeBannerMapper extends Converter {
    @Override
    public final Object convert(Object from) {
        CaptionedImageCard card = (CaptionedImageCard) from;
        Intrinsics.f(card, "from");
        return new HubItem.BrazeBanner(card.getId(), card.getTitle(), card.getDescription(), card.getUrl(), card.getDomain(), card.getImageUrl());
    }
}
