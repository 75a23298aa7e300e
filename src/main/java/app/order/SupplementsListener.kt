package app.order

import android.widget.CompoundButton

/** The "include supplements" switch of the order screen. */
class SupplementsListener(private val fragment: OrderFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.dispatchAction(OrderAction.SupplementsChecked(isChecked))
    }
}
