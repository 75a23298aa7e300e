/*
 * Turns the attributes of each start element into a list entry. With type 0 it builds an ad unit
 * from the placement, position and unit id; with any other type it adds a TextEntry from the text
 * attribute. The caller supplies the list and shares it, so entries build up across elements in
 * document order, and nothing here clears it.
 */
package app.api;

import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.Attributes;

import ads.AdPlacement;
import ads.AdPosition;
import ads.AdUnit;
import content.TextEntry;

public final class AdUnitListener implements StartElementListener {
    public final int type;
    public final List results;

    public AdUnitListener(List list, int type) {
        this.type = type;
        this.results = list;
    }

    @Override
    public final void start(Attributes attributes) {
        AdUnit adUnit;
        // The type is fixed at construction, so one listener only ever produces one kind of entry.
        switch (this.type) {
            case 0:
                List list = this.results;
                pp.i_2.f(attributes, "attributes");
                AdPlacement.Companion placementCompanion = AdPlacement.Companion;
                String value = attributes.getValue("placement");
                pp.i_2.e(value, "attributes.getValue(\"placement\")");
                AdPlacement placement = placementCompanion.fromValue(value);
                AdPosition.Companion positionCompanion = AdPosition.Companion;
                String value2 = attributes.getValue("position");
                pp.i_2.e(value2, "attributes.getValue(\"position\")");
                AdPosition position = positionCompanion.fromValue(value2);
                // Inline units also need inlinePosition. Integer.valueOf throws
                // NumberFormatException when that attribute is missing or not a number, and start
                // then exits without adding anything.
                if (position == AdPosition.INLINE) {
                    String value3 = attributes.getValue("unitId");
                    pp.i_2.e(value3, "attributes.getValue(\"unitId\")");
                    Integer inlinePosition = Integer.valueOf(attributes.getValue("inlinePosition"));
                    pp.i_2.e(inlinePosition, "valueOf(attributes.getValue(\"inlinePosition\"))");
                    adUnit = new AdUnit.Inline(value3, placement, position, inlinePosition.intValue());
                } else if (position == AdPosition.INTERSTITIAL && placement == AdPlacement.ARTICLE) {
                    String value4 = attributes.getValue("unitId");
                    pp.i_2.e(value4, "attributes.getValue(\"unitId\")");
                    Integer interstitialFirst = Integer.valueOf(attributes.getValue("interstitialFirst"));
                    pp.i_2.e(interstitialFirst, "valueOf(attributes.getValue(\"interstitialFirst\"))");
                    int first = interstitialFirst.intValue();
                    Integer interstitialBetween = Integer.valueOf(attributes.getValue("interstitialBetween"));
                    pp.i_2.e(interstitialBetween, "valueOf(attributes.getVa\u2026e(\"interstitialBetween\"))");
                    int between = interstitialBetween.intValue();
                    Integer interstitialPerSession = Integer.valueOf(attributes.getValue("interstitialPerSession"));
                    pp.i_2.e(interstitialPerSession, "valueOf(attributes.getVa\u2026interstitialPerSession\"))");
                    int perSession = interstitialPerSession.intValue();
                    String value5 = attributes.getValue("interstitialSizes");
                    pp.i_2.e(value5, "it");
                    // Sizes are read as comma-separated WIDTHxHEIGHT pieces, so "300x250,320x480"
                    // gives the pairs (300, 250) and (320, 480). A piece without an 'x' or with a
                    // non-numeric part throws, so one bad size drops the whole unit.
                    Iterable sizes = ds.t_2.F1(value5, new char[]{','});
                    ArrayList sizeList = new ArrayList(dp.m_2.Z0(sizes));
                    Iterator it = sizes.iterator();
                    while (it.hasNext()) {
                        List dimensions = ds.t_2.F1((String) it.next(), new char[]{'x'});
                        sizeList.add(new kotlin.Pair(Integer.valueOf(Integer.parseInt((String) dimensions.get(0))), Integer.valueOf(Integer.parseInt((String) dimensions.get(1)))));
                    }
                    adUnit = new AdUnit.Interstitial(value4, placement, position, first, between, perSession, sizeList);
                } else {
                    String value6 = attributes.getValue("unitId");
                    pp.i_2.e(value6, "attributes.getValue(\"unitId\")");
                    adUnit = new AdUnit.Standard(value6, placement, position);
                }
                list.add(adUnit);
                break;
            default:
                // Other types read only the text attribute; a missing one gives getValue's null,
                // which is passed straight to TextEntry.
                this.results.add(new TextEntry(attributes.getValue("text")));
                break;
        }
    }
}
