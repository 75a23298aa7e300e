package base

import androidx.viewbinding.ViewBinding

/**
 * The binding screen base (BaseFragment) for screens that keep their binding as a plain
 * ViewBinding, name their inflate function as bindingInflater and fill the views in bindContent
 * (the account details screen).
 */
typealias ViewBindingScreen = BaseFragment<ViewBinding>
