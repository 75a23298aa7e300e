/*
 * Holds one edition, passed to a check under the name item.
 */
package app.download2;

import app.download.Edition;

public final class ItemWrapper
{
    public final Edition item;

    public ItemWrapper(Edition item) {
        pp.i_2.f(item, "item");
        this.item = item;
    }
}
