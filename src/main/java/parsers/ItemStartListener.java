package parsers;

import android.sax.StartElementListener;

import java.util.List;

import org.xml.sax.Attributes;

import ads.PlasticBagAd;

/**
 * Start listener of the item elements of an answer; kind selects what an item becomes.
 * Kind 1 adds a PlasticBagAd (cid, date, image url, click url) to the target list; any other kind
 * adds the item's cid.
 */
public final class ItemStartListener implements StartElementListener {
    public final List target;
    public final int kind;

    public ItemStartListener(List target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attributes) {
        switch (this.kind) {
            case 1:
                this.target.add(new PlasticBagAd(attributes.getValue("cid"), attributes.getValue("date"),
                        attributes.getValue("url"), attributes.getValue("click-url")));
                return;
            default:
                this.target.add(attributes.getValue("cid"));
        }
    }
}
