package topics

import androidx.fragment.app.Fragment

/**
 * The screen of the interest topics the user follows. While it is attached beside the settings
 * (on tablets), the settings offer the accordion layout for it.
 */
open class TopicsSubscribeFragment : Fragment()
