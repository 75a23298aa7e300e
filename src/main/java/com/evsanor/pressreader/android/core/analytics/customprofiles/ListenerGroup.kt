package com.evsanor.pressreader.android.core.analytics.customprofiles

import app.auth2.OrderHelper
import app.radio.RadioFragment

/** Listeners of the order dialogs, by kind. */
class ListenerGroup(private val target: Any, private val kind: Int) : OrderHelper.DismissListener {
    override fun onDismissed(dismissed: Boolean) {
        when (kind) {
            // The purchase needed to read the issue aloud was turned down: the radio screen closes.
            14 -> if (dismissed) (target as RadioFragment).finish()
            else -> throw IllegalStateException("No dismiss listener of kind $kind")
        }
    }
}
