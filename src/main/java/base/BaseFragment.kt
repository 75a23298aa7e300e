package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A router screen (fragments.BaseFragment) whose view is one view binding: the subclass names the
 * binding's inflate function, and initView fills the views once they exist. The binding lives from
 * onCreateView to onDestroyView.
 */
abstract class BaseFragment<B : ViewBinding> : fragments.BaseFragment() {

    private var currentBinding: B? = null

    /** The binding of the current view; only between onCreateView and onDestroyView. */
    val binding: B
        get() = currentBinding ?: throw IllegalStateException("The view of ${javaClass.simpleName} does not exist")

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    /** True when there is no activity or it is finishing. */
    val isFinishing: Boolean
        get() = activity?.isFinishing ?: true

    /** Fills the views of a fresh binding; by default hands it to bindContent. */
    protected open fun B.initView() {
        bindContent(this)
    }

    /** The hook of screens that bind through the plain ViewBinding type. */
    protected open fun bindContent(binding: ViewBinding) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingInflater(inflater, container, false)
        currentBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
