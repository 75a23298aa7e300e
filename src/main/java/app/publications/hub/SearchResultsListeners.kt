package app.publications.hub

import android.view.MotionEvent
import android.view.View
import app.binding.TabbedBinding
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView
import com.evsanor.pressreader.android.view.FrameLayoutInterceptingTouches

/** A tapped suggestion becomes the text of the search box, which runs the search. */
class SuggestionClickListener(private val fragment: SearchResultsFragment) : SearchSuggestionsView.ClickedListener {
    override fun onSuggestionClicked(text: String) {
        val binding = fragment.binding ?: return
        binding.searchView.text = text
        binding.searchView.clearInputFocus()
        fragment.viewModel.suggestionsVisibility.value = false
    }
}

/** The search box opened: the suggestions list shows. */
class SuggestionsOpenListener(private val fragment: SearchResultsFragment) : Runnable {
    override fun run() {
        fragment.viewModel.suggestionsVisibility.value = true
    }
}

/** The search box closed: the suggestions list hides. */
class SuggestionsCloseListener(private val fragment: SearchResultsFragment) : Runnable {
    override fun run() {
        fragment.viewModel.suggestionsVisibility.value = false
    }
}

/**
 * A touch on the results while the suggestions list is open closes the list (and takes the focus
 * from the search box) instead of reaching the results.
 */
class ResultsTouchInterceptor(
    private val fragment: SearchResultsFragment,
    private val binding: TabbedBinding
) : FrameLayoutInterceptingTouches.InterceptTouchListener {
    override fun onInterceptTouch(ev: MotionEvent): Boolean {
        if (ev.actionMasked != MotionEvent.ACTION_DOWN || binding.suggestionsView.visibility != View.VISIBLE) {
            return false
        }
        val location = IntArray(2)
        binding.suggestionsView.getLocationOnScreen(location)
        // Touches inside the list are the list's own.
        if (ev.rawY >= location[1] && ev.rawY <= location[1] + binding.suggestionsView.height &&
            binding.suggestionsView.height > 0 && binding.suggestionsView.childCount > 0 &&
            binding.suggestionsView.getChildAt(0).height > ev.rawY - location[1]
        ) {
            return false
        }
        binding.searchView.clearInputFocus()
        fragment.viewModel.suggestionsVisibility.value = false
        return true
    }
}
