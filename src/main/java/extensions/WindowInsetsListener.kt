package extensions

import android.view.View
import ui.extensions.installWindowInsetsListener as installOnView

/** Pads the given view (a screen's root) by the system bar insets; see ui.extensions. */
fun installWindowInsetsListener(view: View) {
    view.installOnView()
}
