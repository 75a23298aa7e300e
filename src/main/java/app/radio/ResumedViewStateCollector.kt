/*
 * Renders a stream of RadioEvent values onto the views and helpers of a RadioFragment while its
 * owner is resumed. collect runs a collection of the flow that starts each time the lifecycle
 * reaches RESUMED and stops when it falls below. Each event goes to render, which picks one branch
 * by event type to update the toolbar, the image and page previews, the section banner and dot
 * pager, issue ordering or swipe handling. The only state kept between events is the job of the
 * latest section fade.
 */
package app.radio

import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evsanor.pressreader.android.core.analytics.customprofiles.ListenerGroup
import com.pacificmagazines.newidea.R
import app.component2.AppContainer
import util.Density
import app.flow.collectEach
import app.gesture.GestureTouchListener
import androidx.lifecycle.repeatOnLifecycle
import logging.Logger
import radiodata.DataType as ContentType
import content.IssueContent
import app.scope.getOrCreateLifecycleScope
import app.text.hasContent
import articles.ArticlePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Reads every view and model through fragment at the moment each event arrives, so no view
 * reference is held here between events.
 */
class ResumedViewStateCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<RadioEvent>,
    private val fragment: RadioFragment
) {

    /**
     * Null until the first section change; afterwards it holds the fade of the newest banner only.
     */
    private var sectionFadeJob: Job? = null

    suspend fun collect() {
        // Suspends until owner is destroyed; events emitted while the owner is below RESUMED are
        // not rendered by this collector, and collection begins again on each resume.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collectEach { render(it) }
        }
    }

    private fun render(radioEvent: RadioEvent) {
        Logger.trace("processViewState")
        val eventTrimmedName = radioEvent.javaClass.simpleName
        Logger.debug(eventTrimmedName)
        // Idle means there is no radio content, so the fragment shows a long toast and then
        // finishes.
        if (radioEvent == RadioEvent.IdleEvent.INSTANCE) {
            fragment.binding.radioToolbarToc.visibility =
                if (fragment.viewModel.tableOfContents == null) View.INVISIBLE else View.VISIBLE
            Toast.makeText(fragment.activity, fragment.getString(R.string.no_radio), Toast.LENGTH_LONG).show()
            fragment.finish()
        } else if (radioEvent is RadioEvent.ArticleImageChanged) {
            fragment.articlePreviewImage?.let {
                // A null bitmap still yields a drawable here, but the next line hides the view
                // with GONE.
                it.setImageDrawable(BitmapDrawable(it.resources, radioEvent.bitmap))
                it.visibility = if (radioEvent.bitmap == null) View.GONE else View.VISIBLE
            }
        } else if (radioEvent is RadioEvent.SectionChanged) {
            val sectionFrameView = fragment.view?.findViewById<View>(R.id.section_frame)
            sectionFrameView?.let {
                // Visibility and alpha are reset because a finished fade leaves the frame at alpha
                // 0.
                it.visibility = View.VISIBLE
                it.alpha = 1.0f
                it.findViewById<TextView>(R.id.section_title)?.also { sectionTitle ->
                    sectionTitle.text = radioEvent.section?.title
                }
                it.findViewById<TextView>(R.id.section_subtitle)?.also { sectionSubtitle ->
                    sectionSubtitle.text = fragment.title
                    // The subtitle takes no space when the fragment title has no content.
                    sectionSubtitle.visibility =
                        if (fragment.title.hasContent()) View.VISIBLE else View.GONE
                }
                // Each section change cancels the fade of an earlier event and starts its own.
                sectionFadeJob?.cancel()
                sectionFadeJob = fragment.getOrCreateLifecycleScope().launch {
                    SectionFadeRoutine(it).run()
                }
                val dotPager = fragment.binding.dotPager
                // A null section or a null article list both count as zero dots.
                val count = radioEvent.section?.articles?.size ?: 0
                val currentItem = fragment.viewModel.playlist?.count() ?: 0
                // The pager is emptied before the zero check, so a section without articles leaves
                // no dots and skips the layout settings below; the return leaves render entirely.
                dotPager.removeAllViews()
                dotPager.indicators = ArrayList()
                if (count == 0) return
                // One indicator dot per article in the section
                for (i in 0 until count) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val density = Density.density
                    // With a density of 2.0 each dot is 16 px square with 8 px margins on each
                    // side.
                    params.height = (8 * density).toInt()
                    params.width = (8 * density).toInt()
                    params.rightMargin = (4 * density).toInt()
                    params.leftMargin = (4 * density).toInt()
                    val dot = View(dotPager.context)
                    dot.layoutParams = params
                    dot.setBackgroundResource(R.drawable.dot_pager_indicator)
                    dotPager.indicators.add(dot)
                    dotPager.addView(dot)
                }
                dotPager.gravity = Gravity.CENTER
                dotPager.orientation = LinearLayout.HORIZONTAL
                // The playlist's item count, or 0 when there is no playlist, is what marks the
                // current dot.
                dotPager.setCurrentItem(currentItem)
                dotPager.requestLayout()
            }
        } else if (radioEvent is RadioEvent.IssueBuyingRequired) {
            val issueId = radioEvent.request.issueId
            val service = radioEvent.request.service
            val appContainer = AppContainer.get()
            // Each purchase event creates a fresh order helper on the fragment, replacing any
            // earlier one, and wires its listeners before startOrder is called.
            fragment.orderHelper = appContainer.createOrderHelper(fragment.activity)
            fragment.orderHelper?.setIssue(issueId, service)
            fragment.orderHelper?.dismissListener = ListenerGroup(fragment, 14)
            fragment.orderHelper?.orderCallback = OrderCallbackListener(fragment, appContainer)
            fragment.orderHelper?.startOrder()
        } else if (radioEvent is RadioEvent.ToolbarCurrentPositionLabel) {
            fragment.binding.radioToolbarPosition.text = radioEvent.value
        } else if (radioEvent is RadioEvent.NewRadioData) {
            fragment.binding.radioToolbarToc.visibility =
                if (fragment.viewModel.tableOfContents == null) View.INVISIBLE else View.VISIBLE
            // Data of any other type falls back to an empty IssueContent.
            val data = radioEvent.radioData as? IssueContent ?: IssueContent()
            fragment.pagePreview?.let {
                val pdfController = radioEvent.pdfController
                val libraryItem = radioEvent.libraryItem
                it.setPdfController(pdfController)
                it.edition = libraryItem
                it.setIssue(data)
                // Only when the event carries an item is the page set to -1 and that article
                // shown.
                radioEvent.radioItem?.let { item ->
                    it.page = -1
                    it.showArticle(item)
                }
            }
            // The loading indicator is hidden even when there is no page preview.
            ArticlePresenter.hide(fragment.binding.radioLoading)
        } else if (radioEvent is RadioEvent.RadioTypeDetected) {
            val dataType = radioEvent.dataType
            // The first listener argument is true only for ISSUE data; a new detector and touch
            // listener replace the old ones on each detection.
            val gestureDetector = GestureDetector(
                fragment.activity,
                SwipeGestureListener(
                    dataType == ContentType.ISSUE,
                    DispatchStopAction(fragment),
                    BaseFragment(fragment),
                    FavoriteClickListener(fragment),
                    EmptyClickListener(fragment)
                )
            )
            fragment.binding.radioContainer.setOnTouchListener(GestureTouchListener(gestureDetector, 1))
        }
    }

}
