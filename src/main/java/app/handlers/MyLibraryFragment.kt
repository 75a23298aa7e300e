/*
 * Shows the library screen backed by a MyLibraryViewModel taken from the current app component.
 * onCreateView reads title dimensions into public fields for TitleFadeListener to use as the app
 * bar scrolls. It binds the toolbar actions and downloads view to the view model, mirrors its
 * selection mode in the root's selected state, and then reloads it. Each resume marks the My
 * Library tab in the navigation.
 */
package app.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.component2.AppContainer
import app.di.AppComponentHolder
import app.di.AppComponentImpl
import base.BaseScreenFragment
import com.google.android.material.appbar.AppBarLayout
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView
import com.pacificmagazines.newidea.R
import library.MyLibraryViewModel
import navigation.Navbar

class MyLibraryFragment : BaseScreenFragment() {

    // Read by the app bar offset listener.
    var titleSmallFont = 12f
    var titleLargeFont = 20f
    var titleOffsetX = 48f


    private lateinit var viewModel: MyLibraryViewModel

    fun getViewModel(): MyLibraryViewModel = viewModel

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The lateinit view model is set only when a current component exists, and every later
        // step in this method reads it.
        AppComponentHolder.holder.current()?.let {
            viewModel = (it as AppComponentImpl).myLibraryViewModel()
        }


        // The defaults above are replaced with resource dimensions, which getDimension returns in
        // pixels. This happens before TitleFadeListener is attached.
        titleSmallFont = resources.getDimension(R.dimen.publications_title_small_font)
        titleLargeFont = resources.getDimension(R.dimen.publications_title_large_font)
        titleOffsetX = resources.getDimension(R.dimen.publications_title_offset_x)


        val root = inflater.inflate(R.layout.fragment_mylibrary_see_all, container, false)

        subscription.add(
            viewModel.selectionModeState.subscribe { selectionMode: Boolean ->
                root.isSelected = selectionMode
            }
        )

        root.findViewById<ToolbarActionsView>(R.id.toolbar).bind(viewModel)
        root.findViewById<Toolbar>(R.id.main_toolbar).apply {
            val isSafSupported = AppContainer.current().config().settings.isSafSupported

            // When isSafSupported is set the toolbar has no navigation icon, but the back click
            // listener is still installed either way.
            navigationIcon = if(isSafSupported) null else root.resources.getDrawable(R.drawable.ic_arrow_back_white_24dp, null)
            setNavigationOnClickListener {
                navigateBackOrFinish()
            }
        }

        root.findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(TitleFadeListener(this))



        root.findViewById<View>(R.id.menu).setOnClickListener {
            root.showContextMenu()
        }

        root.findViewById<DownloadedView>(R.id.downloads_view).bind(viewModel)
        // The reload runs once per view creation, after the toolbar and downloads view have been
        // bound to the view model.
        viewModel.reload(false)

        return root
    }

    override fun onResume() {
        super.onResume()
        AppContainer.current().navigation().showTab(this, Navbar.Tab.MY_LIBRARY)
    }
}
