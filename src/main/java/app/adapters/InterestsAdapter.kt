/*
 * Shows Interest entries as fixed-width SearchResultsInterestCell cards with a name, an optional
 * description and an image fetched on demand. submitInterests wraps each Interest in an
 * InterestListItem and submits the list, and the diff callback compares the entries by id and by
 * name. InterestsViewListener receives clicks and performs the image download, which bind starts
 * only at the cell's first pre-draw. The view's tag holds the bound interest's hash code, and both
 * the pre-draw and the download callbacks compare against it, so a cell rebound to another
 * interest skips the stale image.
 */
package app.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell
import com.pacificmagazines.newidea.R
import interests.Interest
import recycler.BaseListAdapter
import search.InterestsViewListener
import util.Density

class InterestsAdapter(
    private val interestListener: InterestsViewListener,
    private var addRightMargin: Boolean
) : BaseListAdapter<InterestsAdapter.InterestListItem, InterestsAdapter.InterestViewHolder>(interestDiffCallback) {

    companion object {
        val interestDiffCallback = InterestDiffCallback()

        fun submitInterests(adapter: InterestsAdapter, interests: List<Interest>) {
            // Each new submission replaces any earlier callback with a no-op.
            adapter.tryAgainCallback = { }

            val list = arrayListOf<InterestListItem>()
            interests.forEach {
                list += InterestListItem.InterestItem(it)
            }
            adapter.submitList(list)
        }
    }

    var tryAgainCallback: (() -> Unit)? = null
    /**
     * Pixel width of every cell, computed as 150 times Density.scale and truncated, so a scale of
     * 2.0 gives 300. It is applied when a holder is created, not on bind.
     */
    private var cellWidth = (150 * Density.scale).toInt()

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val context = parent.context
        val resources = context.resources

        val view = SearchResultsInterestCell(context)
        val params: RecyclerView.LayoutParams = RecyclerView.LayoutParams(cellWidth, RecyclerView.LayoutParams.WRAP_CONTENT)

        // addRightMargin is read only here, so changing it affects holders created later, not
        // existing ones.
        if (addRightMargin) {
            params.setMargins(0, 0, resources.getDimensionPixelOffset(R.dimen.publications_publication_cell_spacing), 0)
        }
        view.layoutParams = params
        // The elevation is truncated to whole pixels first: a scale of 1.5 gives 48f.
        view.elevation = (Density.scale * 32).toInt().toFloat()
        return InterestViewHolder(view)
    }

    override fun onViewRecycled(holder: InterestViewHolder) {
        super.onViewRecycled(holder)
        val view = holder.itemView
        if (view is SearchResultsInterestCell) {
            // Resetting the tag stops pending callbacks from the old binding, which compare the
            // tag with their captured hash, from matching this recycled cell.
            view.tag = 0
            view.recycle()
        }
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val item = getItem(position)

        if (item is InterestListItem.InterestItem) {
            val interest = item.interest

            val view = holder.itemView as SearchResultsInterestCell
            view.setName(interest.name)
            // TextUtils.isEmpty treats a null description as empty, so such interests hide the
            // view. The whole block is skipped when the cell has no description view.
            view.description?.let {
                if (!TextUtils.isEmpty(interest.description)) {
                    it.visibility = View.VISIBLE
                    it.text = interest.description
                } else {
                    it.visibility = View.GONE
                }
            }

            // Each bind replaces the listener, so a reused cell reports the interest it now shows.
            view.setOnClickListener { interestListener.onInterestClick(interest) }

            if (view.image != null) {
                val hashCode = interest.hashCode()
                view.tag = hashCode
                // The download waits until the cell is about to draw. The listener removes itself
                // on its first call, so each bind requests at most one image, and returning false
                // cancels that single draw pass.
                view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                        // The cell may have been rebound to another interest meanwhile
                        if (view.tag == hashCode) {
                            // The tag is checked again when the bitmap arrives in case the cell
                            // was rebound meanwhile; a null bitmap leaves the image unchanged.
                            interestListener.downloadInterestImage(interest) { bmp ->
                                if (bmp != null && view.tag == hashCode) {
                                    view.image?.setImageBitmap(bmp)
                                }
                            }
                        }
                        return false
                    }
                })
            }
        }
    }

    abstract class InterestListItem {
        class InterestItem(val interest: Interest) : InterestListItem() {
        }

        /**
         * Declared in the base class, so every list item, InterestItem included, reports view type
         * 1.
         */
        val viewType: Int = 1
    }

    class InterestViewHolder(value: View) : RecyclerView.ViewHolder(value)

    class InterestDiffCallback : DiffUtil.ItemCallback<InterestListItem>() {
        override fun areContentsTheSame(oldItem: InterestListItem, newItem: InterestListItem): Boolean {
            // Only names are compared, so an interest whose description changed but whose name
            // stayed the same is not rebound. Pairs that are not both InterestItem always count as
            // equal.
            return if (oldItem is InterestListItem.InterestItem && newItem is InterestListItem.InterestItem) {
                return oldItem.interest.name == newItem.interest.name
            } else true
        }

        override fun areItemsTheSame(oldItem: InterestListItem, newItem: InterestListItem): Boolean {
            // Items match when their view types match and, for two InterestItem entries, when
            // their ids are equal too.
            var result = oldItem.viewType == newItem.viewType
            if (result && oldItem is InterestListItem.InterestItem && newItem is InterestListItem.InterestItem) {
                result = oldItem.interest.id == newItem.interest.id
            }
            return result
        }
    }
}
