package app.scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of the fragment's lifecycle (made on first use, ended when it is destroyed). */
fun Fragment.getOrCreateLifecycleScope(): LifecycleCoroutineScope = lifecycleScope
