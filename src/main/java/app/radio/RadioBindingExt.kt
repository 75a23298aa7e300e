package app.radio

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.evsanor.pressreader.android.radio.databinding.FragmentRadioBinding
import com.evsanor.pressreader.android.radio.ui.widget.DotPager
import com.pacificmagazines.newidea.R

// Views of the fragment_radio layout beyond the ones its binding holds.

private fun <T : View> FragmentRadioBinding.required(id: Int): T =
    root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** The dots of the section's articles. */
val FragmentRadioBinding.dotPager: DotPager
    get() = required(R.id.dot_pager)

/** The date and page of the article being read, in the toolbar. */
val FragmentRadioBinding.radioToolbarPosition: TextView
    get() = required(R.id.radio_toolbar_position)

/** The area that takes the swipes. */
val FragmentRadioBinding.radioContainer: View
    get() = required(R.id.radio_container)

/** Shown while the radio's content loads. */
val FragmentRadioBinding.radioLoading: ProgressBar
    get() = required(R.id.radio_loading)
