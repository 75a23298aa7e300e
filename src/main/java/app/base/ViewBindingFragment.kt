package app.base

import androidx.viewbinding.ViewBinding

/**
 * The binding screen base for screens that keep their binding as a plain ViewBinding and cast it
 * themselves (the article screen).
 */
typealias ViewBindingFragment = BaseFragment<ViewBinding>
