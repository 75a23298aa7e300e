package app.router

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment lifecycle callbacks of a router that hand each event to the block set for it. */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    private var attached: ((FragmentManager, Fragment, Context) -> Unit)? = null

    /** Sets the block run when a fragment of the router is attached. */
    fun onFragmentAttached(block: (FragmentManager, Fragment, Context) -> Unit) {
        attached = block
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        attached?.invoke(fm, f, context)
    }
}
