/*
 * Sealed item type for card entries, with an empty placeholder case.
 */
package app.hub

import app.auth2.BaseItem

internal sealed class BrazeCardItem : BaseItem() {

    class Placeholder : BrazeCardItem()
}
